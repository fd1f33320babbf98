/*
 * Holds a single constitution score entry (name, physique type and integer score) and serializes
 * it through a Parcel. Fields are written as name, score, physiqueType, which is not their
 * declaration order, and the Parcel constructor reads them in the written order, so both sides
 * must change together. ConstitutionTestPatientRecord carries a list of these entries.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import android.os.Parcel;
import android.os.Parcelable;

public class ConstitutionType implements Parcelable {
    public String name;
    public String physiqueType;
    /**
     * An int with no bounds enforced here; it is 0 when never set.
     */
    public int score;


    public ConstitutionType() {
    }

    public String getName() {
        return name;
    }


    public String getPhysiqueType() {
        return physiqueType;
    }


    public int getScore() {
        return score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhysiqueType(String physiqueType) {
        this.physiqueType = physiqueType;
    }

    public void setScore(int score) {
        this.score = score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Score goes between the two strings, so the read side must read the string, then the int,
        // then the string.
        dest.writeString(this.name);
        dest.writeInt(this.score);
        dest.writeString(this.physiqueType);
    }

    public ConstitutionType(Parcel in) {
        this.name = in.readString();
        this.score = in.readInt();
        this.physiqueType = in.readString();
    }

    /**
     * Android finds this field by name; readList in ConstitutionTestPatientRecord uses it to
     * rebuild each list element.
     */
    public static final Creator<ConstitutionType> CREATOR = new Creator<ConstitutionType>() {
        @Override
        public ConstitutionType createFromParcel(Parcel source) {
            return new ConstitutionType(source);
        }

        @Override
        public ConstitutionType[] newArray(int size) {
            return new ConstitutionType[size];
        }
    };
}
