/*
 * A Parcelable creator that rebuilds GifViewSavedState through its parcel constructor. It makes
 * arrays of the requested size with every slot null.
 */
package app.gif.render;

import android.os.Parcel;
import android.os.Parcelable;

import pl.droidsonroids.gif.GifViewSavedState;

public final class GifViewSavedStateCreator implements Parcelable.Creator<GifViewSavedState> {
    @Override
    public GifViewSavedState createFromParcel(Parcel in) {
        return new GifViewSavedState(in, null);
    }

    @Override
    public GifViewSavedState[] newArray(int size) {
        return new GifViewSavedState[size];
    }
}
