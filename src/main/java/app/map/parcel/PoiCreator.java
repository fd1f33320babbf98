/*
 * Rebuilds a Poi from a Parcel by reading its text, location and id in that order and passing them
 * to the Poi constructor; a location written as null comes back as null.
 */
package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;

public class PoiCreator implements Parcelable.Creator<Poi> {
    public PoiCreator() {
    }

    @Override
    public Poi createFromParcel(Parcel parcel) {
        String poiText = parcel.readString();
        LatLng latLng = (LatLng)parcel.
                readParcelable(LatLng.class.getClassLoader());
        String poiId = parcel.readString();
        return new Poi(poiText, latLng, poiId);
    }

    @Override
    public Poi[] newArray(int size) {
        return new Poi[size];
    }
}
