/*
 * Rebuilds MarkerOptions from a Parcel by reading values one after another and passing each to the
 * options object. The read sequence is the parcel layout, so it must match the order in which the
 * data was written.
 */
package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

public class MarkerOptionsCreator implements Parcelable.Creator<MarkerOptions> {
    public MarkerOptionsCreator() {
    }

    @Override
    public MarkerOptions createFromParcel(Parcel parcel) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.a((LatLng) parcel.readParcelable(LatLng.class.getClassLoader()));
        markerOptions.b(parcel.readString());
        markerOptions.a(parcel.readString());
        markerOptions.a(parcel.readFloat(), parcel.readFloat());
        markerOptions.a(parcel.readInt(), parcel.readInt());
        // readBooleanArray fills the array only when the parcel holds exactly seven entries and
        // throws otherwise, so this length is part of the layout.
        boolean[] flags = new boolean[7];
        parcel.readBooleanArray(flags);
        markerOptions.g(flags[0]);
        markerOptions.c(flags[1]);
        markerOptions.f(flags[2]);
        markerOptions.e(flags[3]);
        markerOptions.a(flags[4]);
        markerOptions.d(flags[5]);
        markerOptions.b(flags[6]);
        markerOptions.i = parcel.readString();
        markerOptions.b(parcel.readInt());
        // Each list element is rebuilt with the BitmapDescriptor class loader.
        markerOptions.a(parcel.readArrayList(BitmapDescriptor.class.getClassLoader()));
        markerOptions.c(parcel.readFloat());
        markerOptions.a(parcel.readFloat());
        markerOptions.a(parcel.readInt());
        markerOptions.b(parcel.readFloat());
        // A null descriptor leaves the freshly built options as they are for this value.
        BitmapDescriptor descriptor = (BitmapDescriptor) parcel.readParcelable(BitmapDescriptor.class.getClassLoader());
        if (descriptor != null) {
            markerOptions.a(descriptor);
        }
        return markerOptions;
    }

    @Override
    public MarkerOptions[] newArray(int size) {
        return new MarkerOptions[size];
    }
}
