/*
 * Holds one purchased item with its buy time, use window, remaining count, ticket and package
 * details, a message and three flags, and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must walk the twelve fields in the same order, writing
 * each boolean as a single byte. Unlike most of its sibling classes, it is not Serializable.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import android.os.Parcel;
import android.os.Parcelable;

public class AlreadyBuyPhysiotherapyNumber implements Parcelable {

    public String buyTime;
    public String cfh;
    /**
     * defaultSelect, localEnable and use default to false, and they are the only fields written as
     * bytes.
     */
    public boolean defaultSelect;
    public String fymc;
    public boolean localEnable;
    public String msg;
    public String packageId;
    /**
     * surplusCount is kept as a String, so any arithmetic on it needs parsing by the caller.
     */
    public String surplusCount;
    public String ticketName;
    public boolean use;
    public String useEndTime;
    public String useStartTime;

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getCfh() {
        return cfh;
    }

    public void setCfh(String cfh) {
        this.cfh = cfh;
    }

    public boolean isDefaultSelect() {
        return defaultSelect;
    }

    public void setDefaultSelect(boolean defaultSelect) {
        this.defaultSelect = defaultSelect;
    }

    public String getFymc() {
        return fymc;
    }

    public void setFymc(String fymc) {
        this.fymc = fymc;
    }

    public boolean isLocalEnable() {
        return localEnable;
    }

    public void setLocalEnable(boolean localEnable) {
        this.localEnable = localEnable;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getSurplusCount() {
        return surplusCount;
    }

    public void setSurplusCount(String surplusCount) {
        this.surplusCount = surplusCount;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public boolean isUse() {
        return use;
    }

    public void setUse(boolean use) {
        this.use = use;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.buyTime);
        dest.writeString(this.cfh);
        // Each boolean is written as one byte, 1 for true and 0 for false, and the Parcel
        // constructor reads it back at the same position.
        dest.writeByte(this.defaultSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.fymc);
        dest.writeByte(this.localEnable ? (byte) 1 : (byte) 0);
        dest.writeString(this.msg);
        dest.writeString(this.packageId);
        dest.writeString(this.surplusCount);
        dest.writeString(this.ticketName);
        dest.writeByte(this.use ? (byte) 1 : (byte) 0);
        dest.writeString(this.useEndTime);
        dest.writeString(this.useStartTime);
    }

    /**
     * This is declared explicitly because declaring the Parcel constructor removes Java's implicit
     * no-argument constructor.
     */
    public AlreadyBuyPhysiotherapyNumber() {
    }

    /**
     * Reads the fields in exactly the write order: buyTime, cfh, defaultSelect, fymc, localEnable,
     * msg, packageId, surplusCount, ticketName, use, useEndTime, useStartTime. Dropping or
     * reordering one read shifts every later value into the wrong field.
     */
    public AlreadyBuyPhysiotherapyNumber(Parcel in) {
        this.buyTime = in.readString();
        this.cfh = in.readString();
        // Any non-zero byte counts as true; for example, a written 1 reads back as true and a
        // written 0 as false.
        this.defaultSelect = in.readByte() != 0;
        this.fymc = in.readString();
        this.localEnable = in.readByte() != 0;
        this.msg = in.readString();
        this.packageId = in.readString();
        this.surplusCount = in.readString();
        this.ticketName = in.readString();
        this.use = in.readByte() != 0;
        this.useEndTime = in.readString();
        this.useStartTime = in.readString();
    }

    public static final Parcelable.Creator<AlreadyBuyPhysiotherapyNumber> CREATOR = new Parcelable.Creator<AlreadyBuyPhysiotherapyNumber>() {
        @Override
        public AlreadyBuyPhysiotherapyNumber createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor so the read order is defined in one place.
            return new AlreadyBuyPhysiotherapyNumber(source);
        }

        @Override
        public AlreadyBuyPhysiotherapyNumber[] newArray(int size) {
            return new AlreadyBuyPhysiotherapyNumber[size];
        }
    };
}
