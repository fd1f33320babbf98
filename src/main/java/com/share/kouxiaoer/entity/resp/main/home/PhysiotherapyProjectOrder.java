/*
 * Carries one order's seven text fields, from recipelNo through discountAmount, and implements
 * Parcelable so an order can be passed between Android components. Every field, including money
 * and discountAmount, is a String, so amounts arrive as text and must be parsed before any
 * arithmetic.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import android.os.Parcel;
import android.os.Parcelable;

public class PhysiotherapyProjectOrder implements Parcelable {

    public String recipelNo;

    public String orgName;

    public String time;

    public String project;

    public String money;

    public String fyCode;

    public String discountAmount;

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getFyCode() {
        return fyCode;
    }

    public String getMoney() {
        return money;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getProject() {
        return project;
    }

    public String getRecipelNo() {
        return recipelNo;
    }

    public String getTime() {
        return time;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setFyCode(String fyCode) {
        this.fyCode = fyCode;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setRecipelNo(String recipelNo) {
        this.recipelNo = recipelNo;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public PhysiotherapyProjectOrder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly;
        // inserting a field in only one of the two places shifts every later value into the wrong
        // field.
        dest.writeString(this.recipelNo);
        dest.writeString(this.orgName);
        dest.writeString(this.time);
        dest.writeString(this.project);
        dest.writeString(this.money);
        dest.writeString(this.fyCode);
        dest.writeString(this.discountAmount);
    }

    /**
     * Reads the fields back in the same sequence writeToParcel wrote them; a null String that was
     * written comes back as null.
     */
    public PhysiotherapyProjectOrder(Parcel in) {
        this.recipelNo = in.readString();
        this.orgName = in.readString();
        this.time = in.readString();
        this.project = in.readString();
        this.money = in.readString();
        this.fyCode = in.readString();
        this.discountAmount = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when unparcelling; it delegates to the Parcel
     * constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<PhysiotherapyProjectOrder> CREATOR = new Creator<PhysiotherapyProjectOrder>() {
        @Override
        public PhysiotherapyProjectOrder createFromParcel(Parcel source) {
            return new PhysiotherapyProjectOrder(source);
        }

        @Override
        public PhysiotherapyProjectOrder[] newArray(int size) {
            return new PhysiotherapyProjectOrder[size];
        }
    };
}
