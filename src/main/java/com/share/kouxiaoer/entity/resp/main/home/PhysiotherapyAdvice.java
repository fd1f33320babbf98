/*
 * Holds one advice entry: a patient id, two coded text fields and a local checked flag. It
 * implements Parcelable so an entry can be passed between Android components in an Intent or
 * Bundle. writeToParcel and the Parcel constructor must handle the four fields in the same order:
 * the flag byte first, then patientId, sfmc and fybm.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import android.os.Parcel;
import android.os.Parcelable;

public class PhysiotherapyAdvice implements Parcelable {

    /**
     * Local selection state; because it is written into the parcel like the other fields, it
     * survives the round trip through CREATOR.
     */
    public boolean localChecked;

    public String patientId;

    public String sfmc;

    public String fybm;

    public String getFybm() {
        return fybm;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getSfmc() {
        return sfmc;
    }

    public boolean isLocalChecked() {
        return localChecked;
    }

    public void setFybm(String fybm) {
        this.fybm = fybm;
    }

    public void setLocalChecked(boolean localChecked) {
        this.localChecked = localChecked;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setSfmc(String sfmc) {
        this.sfmc = sfmc;
    }


    public PhysiotherapyAdvice() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A boolean is stored as one byte, 1 for true and 0 for false; the constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.localChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.patientId);
        dest.writeString(this.sfmc);
        dest.writeString(this.fybm);
    }

    public PhysiotherapyAdvice(Parcel in) {
        this.localChecked = in.readByte() != 0;
        this.patientId = in.readString();
        this.sfmc = in.readString();
        this.fybm = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name when unparcelling; it delegates to the Parcel
     * constructor, and newArray only allocates an empty array of the given size.
     */
    public static final Creator<PhysiotherapyAdvice> CREATOR = new Creator<PhysiotherapyAdvice>() {
        @Override
        public PhysiotherapyAdvice createFromParcel(Parcel source) {
            return new PhysiotherapyAdvice(source);
        }

        @Override
        public PhysiotherapyAdvice[] newArray(int size) {
            return new PhysiotherapyAdvice[size];
        }
    };
}
