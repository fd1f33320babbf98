/*
 * Rebuilds PolygonOptions from a Parcel. A typed list of points, four numbers, a visibility byte
 * and a string are read in the written order, the points are copied into an array for the options
 * object, and a final untyped list is read last.
 */
package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;

public class PolygonOptionsCreator implements Parcelable.Creator<PolygonOptions> {
    public PolygonOptionsCreator() {
    }

    @Override
    public PolygonOptions createFromParcel(Parcel parcel) {
        PolygonOptions polygonOptions = new PolygonOptions();
        ArrayList points = new ArrayList();
        parcel.readTypedList(points, LatLng.CREATOR);
        float firstFloat = parcel.readFloat();
        int firstInt = parcel.readInt();
        int secondInt = parcel.readInt();
        float secondFloat = parcel.readFloat();
        boolean visible = parcel.readByte() == 1;
        // An empty point list gives a zero-length array.
        LatLng[] latLngs = new LatLng[points.size()];
        for (int i = 0; i < points.size(); ++i) {
            latLngs[i] = (LatLng) points.get(i);
        }
        polygonOptions.a(latLngs);
        polygonOptions.a(firstFloat);
        polygonOptions.b(firstInt);
        polygonOptions.a(secondInt);
        polygonOptions.b(secondFloat);
        polygonOptions.a(visible);
        polygonOptions.h = parcel.readString();
        ArrayList arrayList = new ArrayList();
        // Each element of this list is rebuilt with the HoleOptions class loader, and a written
        // count of zero gives an empty list.
        parcel.readList(arrayList, HoleOptions.class.getClassLoader());
        polygonOptions.a(arrayList);
        return polygonOptions;
    }

    @Override
    public PolygonOptions[] newArray(int size) {
        return new PolygonOptions[size];
    }
}
