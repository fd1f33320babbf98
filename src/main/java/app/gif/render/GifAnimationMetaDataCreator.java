/*
 * A Parcelable creator that rebuilds GifAnimationMetaData through its parcel constructor. It makes
 * arrays of the requested size with every slot null.
 */
package app.gif.render;

import android.os.Parcel;
import android.os.Parcelable;

import pl.droidsonroids.gif.GifAnimationMetaData;

public final class GifAnimationMetaDataCreator implements Parcelable.Creator<GifAnimationMetaData> {
    @Override
    public GifAnimationMetaData createFromParcel(Parcel p) {
        return new GifAnimationMetaData(p, null);
    }

    @Override
    public GifAnimationMetaData[] newArray(int size) {
        return new GifAnimationMetaData[size];
    }
}
