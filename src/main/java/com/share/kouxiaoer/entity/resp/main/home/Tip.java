/*
 * Carries one tip item with an ordering value, a type code and a data string. Through
 * SimpleBannerInfo it can serve as an XBanner entry, and as a Parcelable it can be passed between
 * components in the order sort, type, data.
 */
package com.share.kouxiaoer.entity.resp.main.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class Tip extends SimpleBannerInfo implements Parcelable {
    public int sort;       //排序
    public String data;    //数据
    public int type;       //类型

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order (sort, type, data) differs from the declaration order. Tip(Parcel)
        // follows this parcel order, and that is the order both sides must keep.
        dest.writeInt(this.sort);
        dest.writeInt(this.type);
        dest.writeString(this.data);
    }

    public Tip() {
    }

    public Tip(Parcel in) {
        this.sort = in.readInt();
        this.type = in.readInt();
        this.data = in.readString();
    }

    public static final Parcelable.Creator<Tip> CREATOR = new Parcelable.Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel source) {
            return new Tip(source);
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };

    @Override
    public Object getXBannerUrl() {
        return null;
    }
}
