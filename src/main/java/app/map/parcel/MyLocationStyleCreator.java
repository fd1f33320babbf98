/*
 * Rebuilds MyLocationStyle from a Parcel by reading its values in a fixed order that must mirror
 * how they were written, then returns the filled object.
 */
package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.MyLocationStyle;

public class MyLocationStyleCreator implements Parcelable.Creator<MyLocationStyle> {
    @Override
    public MyLocationStyle createFromParcel(Parcel parcel) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.a((BitmapDescriptor) parcel.readParcelable(BitmapDescriptor.class.getClassLoader()));
        myLocationStyle.a(parcel.readFloat(), parcel.readFloat());
        myLocationStyle.b(parcel.readInt());
        myLocationStyle.c(parcel.readInt());
        myLocationStyle.a(parcel.readFloat());
        myLocationStyle.a(parcel.readInt());
        myLocationStyle.a(parcel.readLong());
        // The array is sized seven so that the length check in readBooleanArray passes and the
        // whole array is consumed, though only the first flag is passed on.
        boolean[] flags = new boolean[7];
        parcel.readBooleanArray(flags);
        myLocationStyle.a(flags[0]);
        return myLocationStyle;
    }

    @Override
    public MyLocationStyle[] newArray(int size) {
        return new MyLocationStyle[size];
    }
}
