/*
 * Parcelable address record. writeToParcel flattens the eight fields into a Parcel, and
 * CREATOR.createFromParcel builds a new Address by reading them back, so both must list the fields
 * in the same order. The boolean def travels as one byte, and any nonzero byte reads back as true.
 */
package com.share.kouxiaoer.entity.resp.main.my;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable {

    /**
     * Android finds this field by name to rebuild instances, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            Address a = new Address();
            // Reads follow the write order in writeToParcel exactly: account, area, areaAddr, def,
            // id, name, phone, street. Swapping any two would shift every later value into the
            // wrong field.
            a.account = in.readString();
            a.area = in.readString();
            a.areaAddr = in.readString();
            a.def = in.readByte() != 0;
            a.id = in.readString();
            a.name = in.readString();
            a.phone = in.readString();
            a.street = in.readString();
            return a;
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public String account;
    public String area;
    public String areaAddr;
    public boolean def;
    public String id;
    public String name;
    public String phone;
    public String street;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaAddr() {
        return areaAddr;
    }

    public void setAreaAddr(String areaAddr) {
        this.areaAddr = areaAddr;
    }

    public boolean isDef() {
        return def;
    }

    public void setDef(boolean def) {
        this.def = def;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(account);
        out.writeString(area);
        out.writeString(areaAddr);
        // The flag becomes 1 for true and 0 for false; createFromParcel reads it back with != 0.
        out.writeByte((byte) (def ? 1 : 0));
        out.writeString(id);
        out.writeString(name);
        out.writeString(phone);
        out.writeString(street);
    }
}
