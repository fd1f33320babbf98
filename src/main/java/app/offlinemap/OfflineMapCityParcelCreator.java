/*
 * Parcelable.Creator for OfflineMapCity: createFromParcel leaves all reading to OfflineMapCity's
 * Parcel constructor, and newArray allocates an array of the requested length whose slots start
 * null.
 */
package app.offlinemap;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.offlinemap.OfflineMapCity;

public final class OfflineMapCityParcelCreator implements Parcelable.Creator<OfflineMapCity> {
    public OfflineMapCityParcelCreator() {
    }

    public OfflineMapCity createFromParcel(Parcel paramParcel) {
        return new OfflineMapCity(paramParcel);
    }

    public OfflineMapCity[] newArray(int paramInt) {
        return new OfflineMapCity[paramInt];
    }
}
