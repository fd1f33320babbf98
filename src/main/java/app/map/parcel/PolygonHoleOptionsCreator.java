/*
 * Untyped Parcelable creator for PolygonHoleOptions: createFromParcel and newArray delegate to
 * typed helpers, and the parcel layout is left to the PolygonHoleOptions constructor that takes a
 * Parcel.
 */
package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.PolygonHoleOptions;

public final class PolygonHoleOptionsCreator implements Parcelable.Creator {
    public PolygonHoleOptionsCreator() {
    }

    public PolygonHoleOptions parseParcel(Parcel parcel) {
        return new PolygonHoleOptions(parcel);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        // The returned array has the runtime type PolygonHoleOptions[], even though the signature
        // says Object[].
        return newPolygonHoleArray(size);
    }

    public PolygonHoleOptions[] newPolygonHoleArray(int size) {
        return new PolygonHoleOptions[size];
    }
}
