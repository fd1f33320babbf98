/*
 * Pairs one ConstitutionTestPatient with one ConstitutionTestPatientRecord and a local flag as an
 * item for the XBanner SimpleBannerInfo base class, and carries all three through a Parcel.
 * Patient and record are written as nested Parcelables, each rebuilt through its own CREATOR with
 * its own class loader, and the flag byte comes last. No method changes patient or record beyond
 * plain assignment.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * 功能描述：体质检测结果
 */
public class ConstitutionTestResult extends SimpleBannerInfo implements Parcelable {
    public ConstitutionTestPatient patient;
    public ConstitutionTestPatientRecord record;

    //是否已经被本地取消了
    public boolean localUntested;

    /**
     * Returns null: this item supplies no image URL of its own, and its content lives in patient
     * and record.
     */
    @Override
    public Object getXBannerUrl() {
        return null;
    }

    public ConstitutionTestResult() {
    }

    public ConstitutionTestPatient getPatient() {
        return patient;
    }


    public ConstitutionTestPatientRecord getRecord() {
        return record;
    }

    public boolean isLocalUntested() {
        return localUntested;
    }

    public void setLocalUntested(boolean localUntested) {
        this.localUntested = localUntested;
    }

    public void setPatient(ConstitutionTestPatient patient) {
        this.patient = patient;
    }

    public void setRecord(ConstitutionTestPatientRecord record) {
        this.record = record;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the object's own fields, and a null patient
        // or record round-trips as null.
        dest.writeParcelable(this.patient, flags);
        dest.writeParcelable(this.record, flags);
        dest.writeByte(this.localUntested ? (byte) 1 : (byte) 0);
    }

    public ConstitutionTestResult(Parcel in) {
        // Read order must match the writes: patient, then record, then the flag byte.
        this.patient = in.readParcelable(ConstitutionTestPatient.class.getClassLoader());
        this.record = in.readParcelable(ConstitutionTestPatientRecord.class.getClassLoader());
        this.localUntested = in.readByte() != 0;
    }

    public static final Creator<ConstitutionTestResult> CREATOR = new Creator<ConstitutionTestResult>() {
        @Override
        public ConstitutionTestResult createFromParcel(Parcel source) {
            return new ConstitutionTestResult(source);
        }

        @Override
        public ConstitutionTestResult[] newArray(int size) {
            return new ConstitutionTestResult[size];
        }
    };
}
