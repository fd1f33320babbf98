/*
 * Carries one constitution test record and passes it through a Parcel. The record has a physique
 * name, min and max bounds that start at 10 and 100, and a list of ConstitutionType entries.
 * writeToParcel writes name, min, max and then the list. The Parcel constructor reads them in that
 * order into a fresh ArrayList, so a rebuilt record always has a non-null list.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ConstitutionTestPatientRecord implements Parcelable {
    public String physiqueName;

    /**
     * The 10 and 100 starting values apply only to objects built with the no-arg constructor; the
     * Parcel constructor overwrites both with the parceled ints, and nothing checks that min is at
     * most max.
     */
    public int min = 10;
    public int max = 100;


    /**
     * Null until set on objects made with the no-arg constructor; getList returns this same list,
     * so changes made through it change the record.
     */
    public List<ConstitutionType> list;

    public ConstitutionTestPatientRecord() {
    }



    public List<ConstitutionType> getList() {
        return list;
    }


    public int getMax() {
        return max;
    }


    public int getMin() {
        return min;
    }


    public String getPhysiqueName() {
        return physiqueName;
    }

    public void setList(List<ConstitutionType> list) {
        this.list = list;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setPhysiqueName(String physiqueName) {
        this.physiqueName = physiqueName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.physiqueName);
        dest.writeInt(this.min);
        dest.writeInt(this.max);
        // writeList stores each element together with its class, which is why the read side needs
        // a class loader that can see ConstitutionType.
        dest.writeList(this.list);
    }

    public ConstitutionTestPatientRecord(Parcel in) {
        this.physiqueName = in.readString();
        this.min = in.readInt();
        this.max = in.readInt();
        this.list = new ArrayList<>();
        // ConstitutionType's class loader lets the parcel find that class's CREATOR for each
        // element; readList appends to the list just created above.
        in.readList(this.list, ConstitutionType.class.getClassLoader());
    }

    public static final Creator<ConstitutionTestPatientRecord> CREATOR = new Creator<ConstitutionTestPatientRecord>() {
        @Override
        public ConstitutionTestPatientRecord createFromParcel(Parcel source) {
            return new ConstitutionTestPatientRecord(source);
        }

        @Override
        public ConstitutionTestPatientRecord[] newArray(int size) {
            return new ConstitutionTestPatientRecord[size];
        }
    };
}
