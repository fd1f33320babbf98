// Stand-in for the AMap search SDK's Tip (com.amap.api.services.help; map search is a host service
// not rebuilt here): one input tip of an address search.
package com.amap.api.services.help;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only the id, name, address and district are held, and the parcel carries just these four; the
 * SDK's Tip also has a point, adcode and type code.
 */
public class Tip implements Parcelable {
    private String poiID;
    private String name;
    private String address;
    private String district;

    public Tip(String poiID, String name, String address, String district) {
        this.poiID = poiID;
        this.name = name;
        this.address = address;
        this.district = district;
    }

    public String getPoiID() {
        return poiID;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiID);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(district);
    }

    public static final Creator<Tip> CREATOR = new Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel in) {
            return new Tip(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };
}
