/*
 * Parcelable.Creator for Province: unparcelling is done entirely by Province's Parcel constructor,
 * and newArray allocates an array of the requested length holding nulls.
 */
package app.offlinemap;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.offlinemap.Province;

public final class ProvinceParcelCreator implements Parcelable.Creator<Province> {
    public ProvinceParcelCreator() {
    }

    public Province createFromParcel(Parcel paramParcel) {
        return new Province(paramParcel);
    }

    public Province[] newArray(int paramInt) {
        return new Province[paramInt];
    }
}
