/*
 * Parcelable.Creator for City: createFromParcel leaves all reading to City's Parcel constructor,
 * and newArray returns an array of the requested length with null slots.
 */
package app.offlinemap;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.offlinemap.City;

public final class CityParcelCreator implements Parcelable.Creator<City> {
    public CityParcelCreator() {
    }

    public City createFromParcel(Parcel paramParcel) {
        return new City(paramParcel);
    }

    public City[] newArray(int paramInt) {
        return new City[paramInt];
    }
}
