/*
 * Holds one area entry as four strings and carries it between Android components as a Parcelable,
 * writing and reading the fields in one fixed order.
 */
package com.share.kouxiaoer.entity.resp.main;

import android.os.Parcel;
import android.os.Parcelable;

public class Area implements Parcelable {

    public String fullName;
    public String id;
    /**
     * Kept as a String; nothing in this class parses or checks its value.
     */
    public String isEnd;
    public String name;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order fullName, id, isEnd, name must match createFromParcel exactly; a Parcel keeps
        // no field names, so a swap silently moves values between fields.
        dest.writeString(fullName);
        dest.writeString(id);
        dest.writeString(isEnd);
        dest.writeString(name);
    }

    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel in) {
            Area area = new Area();
            area.fullName = in.readString();
            area.id = in.readString();
            area.isEnd = in.readString();
            area.name = in.readString();
            return area;
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };
}
