/*
 * Holds one patient entry: patient number, name, birthday, an int state, a service id and a
 * service name, plus two local flags, isShowAddCard and isLocalChecked. It implements Parcelable.
 * writeToParcel writes the two flags as bytes first, then the strings with the int state among
 * them, and the Parcel constructor must read them back in exactly that order.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import android.os.Parcel;
import android.os.Parcelable;

public class SigningProductPatient implements Parcelable {

    /**
     * Both local flags start false and are written into the parcel, so they survive being passed
     * between components.
     */
    public boolean isShowAddCard = false;

    public boolean isLocalChecked = false;

    public String patientNo;

    public String patientName;

    public String birthday;

    /**
     * Defaults to 0 until set; it is written with writeInt and read back with readInt at the same
     * position in the stream.
     */
    public int state;

    public String serviceId;

    public String serviceName;

    public String getBirthday() {
        return birthday;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getState() {
        return state;
    }

    public boolean isLocalChecked() {
        return isLocalChecked;
    }

    public boolean isShowAddCard() {
        return isShowAddCard;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setLocalChecked(boolean localChecked) {
        isLocalChecked = localChecked;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setShowAddCard(boolean showAddCard) {
        isShowAddCard = showAddCard;
    }

    public void setState(int state) {
        this.state = state;
    }


    public SigningProductPatient() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag takes one byte, 1 for true and 0 for false; the two bytes must keep this order
        // because the constructor reads isShowAddCard first.
        dest.writeByte(this.isShowAddCard ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLocalChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.patientNo);
        dest.writeString(this.patientName);
        dest.writeString(this.birthday);
        dest.writeInt(this.state);
        dest.writeString(this.serviceId);
        dest.writeString(this.serviceName);
    }

    /**
     * For example, with isShowAddCard false and isLocalChecked true, the stream starts with bytes
     * 0 and 1, so this reads false and then true before the patient strings.
     */
    public SigningProductPatient(Parcel in) {
        this.isShowAddCard = in.readByte() != 0;
        this.isLocalChecked = in.readByte() != 0;
        this.patientNo = in.readString();
        this.patientName = in.readString();
        this.birthday = in.readString();
        this.state = in.readInt();
        this.serviceId = in.readString();
        this.serviceName = in.readString();
    }

    /**
     * Android looks up this static CREATOR when unparcelling; it delegates to the Parcel
     * constructor, and newArray only allocates an empty array.
     */
    public static final Creator<SigningProductPatient> CREATOR = new Creator<SigningProductPatient>() {
        @Override
        public SigningProductPatient createFromParcel(Parcel source) {
            return new SigningProductPatient(source);
        }

        @Override
        public SigningProductPatient[] newArray(int size) {
            return new SigningProductPatient[size];
        }
    };
}
