/*
 * Describes a bound bank card that can be passed between Android components through a Parcel. A
 * Parcel is read back by position, so writeToParcel and the Parcel constructor must handle the
 * nine fields in the same order. CREATOR is the hook Android uses to rebuild single instances and
 * arrays.
 */
package com.share.kouxiaoer.entity.resp.main.my;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 已绑定银行卡
 */

public class AlreadyBindBankCard implements Parcelable {

    public String bankCardId;
    public String bankName;
    public String cardNo;
    public String bank;
    public String cardType;
    public boolean firstPay;
    public String patientNo;
    public String service;
    /**
     * state is an int, unlike the String card fields, and goes through writeInt and readInt, so
     * changing its type means changing both serialization methods.
     */
    public int state;

    public String getBank() {
        return bank;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public String getService() {
        return service;
    }

    public int getState() {
        return state;
    }

    public boolean isFirstPay() {
        return firstPay;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setFirstPay(boolean firstPay) {
        this.firstPay = firstPay;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Leaves every field at its default (null, false or 0), for code that fills it through
     * setters.
     */
    public AlreadyBindBankCard() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankCardId);
        dest.writeString(this.bankName);
        dest.writeString(this.cardNo);
        dest.writeString(this.bank);
        dest.writeString(this.cardType);
        // firstPay is sent as one byte, 1 for true and 0 for false, which matches the readByte
        // test in the Parcel constructor.
        dest.writeByte(this.firstPay ? (byte) 1 : (byte) 0);
        dest.writeString(this.patientNo);
        dest.writeString(this.service);
        dest.writeInt(this.state);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Reordering or adding a field on
     * one side only shifts every later value; for example, swapping two readString calls would put
     * the bank name into cardNo.
     */
    public AlreadyBindBankCard(Parcel in) {
        this.bankCardId = in.readString();
        this.bankName = in.readString();
        this.cardNo = in.readString();
        this.bank = in.readString();
        this.cardType = in.readString();
        // Any nonzero byte reads as true, so a written 1 comes back as true and 0 as false.
        this.firstPay = in.readByte() != 0;
        this.patientNo = in.readString();
        this.service = in.readString();
        this.state = in.readInt();
    }

    public static final Creator<AlreadyBindBankCard> CREATOR = new Creator<AlreadyBindBankCard>() {
        @Override
        public AlreadyBindBankCard createFromParcel(Parcel source) {
            return new AlreadyBindBankCard(source);
        }

        @Override
        public AlreadyBindBankCard[] newArray(int size) {
            // Returns an array of the given size whose slots all start as null.
            return new AlreadyBindBankCard[size];
        }
    };
}
