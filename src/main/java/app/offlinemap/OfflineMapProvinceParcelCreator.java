package app.offlinemap;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.offlinemap.OfflineMapProvince;

/**
 * Parcelable.Creator for OfflineMapProvince: createFromParcel delegates all reading to
 * OfflineMapProvince's Parcel constructor, and newArray returns an array of the requested length
 * with every slot null.
 */
public final class OfflineMapProvinceParcelCreator implements Parcelable.Creator<OfflineMapProvince> {
    public OfflineMapProvinceParcelCreator() {
    }

    public OfflineMapProvince createFromParcel(Parcel paramParcel) {
        return new OfflineMapProvince(paramParcel);
    }

    public OfflineMapProvince[] newArray(int paramInt) {
        return new OfflineMapProvince[paramInt];
    }
}
