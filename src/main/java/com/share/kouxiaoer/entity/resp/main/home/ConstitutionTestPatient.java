/*
 * Holds one patient's profile for a constitution test (personal, birth and parent details, all
 * kept as strings, plus three boolean flags) and lets the whole object travel through an Android
 * Parcel. writeToParcel writes the fields in one fixed sequence, and the Parcel constructor reads
 * them back in that same sequence. CREATOR calls that constructor when the platform rebuilds the
 * object. Each boolean goes out as one byte and comes back true for any nonzero byte. Getters and
 * setters only read or assign, and the fields are public too, so callers may use either.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import android.os.Parcel;
import android.os.Parcelable;

public class ConstitutionTestPatient implements Parcelable {

    //是否选中
    public boolean isLocalChecked;

    /**
     * No field here is parsed or range-checked; numeric-looking values such as age, weight and
     * height are stored and parceled as plain text, and stay null when unset.
     */
    public String age;//年龄
    public String birthAddress;//出生地址
    public String birthHeight;
    public String birthInfoName;
    public String birthWeekName;
    public String birthWeight;
    public String birthday;

    public String fatherAge;
    public String fatherEducationalLevelName;
    public String fatherName;
    public String fatherProfessionName;
    public String height;
    public String motherAge;
    public String motherEducationalLevelName;
    public String motherName;
    public String motherProfessionName;
    public String patientId;
    public String patientName;
    public String sex;
    /**
     * Written last, after time; inserting or moving a write or read line anywhere before it shifts
     * this byte onto another value.
     */
    public boolean status;
    public String time;
    public String weight;
    /**
     * Parceled between motherEducationalLevelName and isMix, not in declaration order.
     */
    public String result;

    //是否为混合体质
    public boolean isMix;

    /**
     * Leaves every String null and every boolean false; Parcel.writeString accepts null and
     * readString returns null for it, so unset fields round-trip as null.
     */
    public ConstitutionTestPatient() {
    }

    public String getAge() {
        return age;
    }

    public String getBirthAddress() {
        return birthAddress;
    }

    public String getBirthHeight() {
        return birthHeight;
    }

    public String getBirthInfoName() {
        return birthInfoName;
    }

    public String getBirthWeekName() {
        return birthWeekName;
    }

    public String getBirthWeight() {
        return birthWeight;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getFatherAge() {
        return fatherAge;
    }

    public String getFatherEducationalLevelName() {
        return fatherEducationalLevelName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getFatherProfessionName() {
        return fatherProfessionName;
    }

    public String getHeight() {
        return height;
    }

    public String getMotherAge() {
        return motherAge;
    }

    public String getMotherEducationalLevelName() {
        return motherEducationalLevelName;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getMotherProfessionName() {
        return motherProfessionName;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getSex() {
        return sex;
    }

    public String getTime() {
        return time;
    }

    public String getWeight() {
        return weight;
    }

    public String getResult() {
        return result;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isLocalChecked() {
        return isLocalChecked;
    }

    /**
     * Returns the field of the same name; the matching setter is setMix, not setIsMix.
     */
    public boolean isMix() {
        return isMix;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthAddress(String birthAddress) {
        this.birthAddress = birthAddress;
    }

    public void setBirthHeight(String birthHeight) {
        this.birthHeight = birthHeight;
    }

    public void setBirthInfoName(String birthInfoName) {
        this.birthInfoName = birthInfoName;
    }

    public void setBirthWeekName(String birthWeekName) {
        this.birthWeekName = birthWeekName;
    }

    public void setBirthWeight(String birthWeight) {
        this.birthWeight = birthWeight;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFatherAge(String fatherAge) {
        this.fatherAge = fatherAge;
    }

    public void setFatherEducationalLevelName(String fatherEducationalLevelName) {
        this.fatherEducationalLevelName = fatherEducationalLevelName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setFatherProfessionName(String fatherProfessionName) {
        this.fatherProfessionName = fatherProfessionName;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setMotherAge(String motherAge) {
        this.motherAge = motherAge;
    }

    public void setMotherEducationalLevelName(String motherEducationalLevelName) {
        this.motherEducationalLevelName = motherEducationalLevelName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setMotherProfessionName(String motherProfessionName) {
        this.motherProfessionName = motherProfessionName;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setLocalChecked(boolean localChecked) {
        isLocalChecked = localChecked;
    }

    public void setMix(boolean mix) {
        isMix = mix;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format: Parcel stores no field names, so the Parcel constructor
     * must read the same types in the same order. For example, adding a write after patientId
     * without a matching read would make patientName receive that new value and every later field
     * shift by one. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans become one byte, 1 or 0, since this code writes no booleans directly.
        dest.writeByte(this.isLocalChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.patientId);
        dest.writeString(this.patientName);
        dest.writeString(this.sex);
        dest.writeString(this.age);
        dest.writeString(this.birthday);
        dest.writeString(this.birthAddress);
        dest.writeString(this.birthInfoName);
        dest.writeString(this.birthWeekName);
        dest.writeString(this.birthWeight);
        dest.writeString(this.weight);
        dest.writeString(this.birthHeight);
        dest.writeString(this.height);
        dest.writeString(this.fatherName);
        dest.writeString(this.motherName);
        dest.writeString(this.fatherAge);
        dest.writeString(this.motherAge);
        dest.writeString(this.fatherProfessionName);
        dest.writeString(this.motherProfessionName);
        dest.writeString(this.fatherEducationalLevelName);
        dest.writeString(this.motherEducationalLevelName);
        dest.writeString(this.result);
        dest.writeByte(this.isMix ? (byte) 1 : (byte) 0);
        dest.writeString(this.time);
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: byte, twenty strings, byte, string, byte. A
     * mismatch puts strings into the wrong fields or reads a string slot as a flag.
     */
    public ConstitutionTestPatient(Parcel in) {
        // Any nonzero byte counts as true, though writeToParcel only ever writes 0 or 1.
        this.isLocalChecked = in.readByte() != 0;
        this.patientId = in.readString();
        this.patientName = in.readString();
        this.sex = in.readString();
        this.age = in.readString();
        this.birthday = in.readString();
        this.birthAddress = in.readString();
        this.birthInfoName = in.readString();
        this.birthWeekName = in.readString();
        this.birthWeight = in.readString();
        this.weight = in.readString();
        this.birthHeight = in.readString();
        this.height = in.readString();
        this.fatherName = in.readString();
        this.motherName = in.readString();
        this.fatherAge = in.readString();
        this.motherAge = in.readString();
        this.fatherProfessionName = in.readString();
        this.motherProfessionName = in.readString();
        this.fatherEducationalLevelName = in.readString();
        this.motherEducationalLevelName = in.readString();
        this.result = in.readString();
        // Must stay between reading result and reading time to line up with the write side.
        this.isMix = in.readByte() != 0;
        this.time = in.readString();
        // Last value read; nothing may follow it unless writeToParcel also writes it last.
        this.status = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by name when rebuilding instances, for example when
     * ConstitutionTestResult calls readParcelable. createFromParcel hands the parcel to the Parcel
     * constructor. newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<ConstitutionTestPatient> CREATOR = new Creator<ConstitutionTestPatient>() {
        @Override
        public ConstitutionTestPatient createFromParcel(Parcel source) {
            return new ConstitutionTestPatient(source);
        }

        @Override
        public ConstitutionTestPatient[] newArray(int size) {
            return new ConstitutionTestPatient[size];
        }
    };
}
