/*
 * Parcelable creator that rebuilds RecyclerView saved state, passing the caller's class loader
 * through when one is given and null otherwise.
 */
package app.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<RecyclerView.SavedState> {
    @Override
    public RecyclerView.SavedState createFromParcel(Parcel in) {
        return new RecyclerView.SavedState(in, null);
    }

    @Override
    public RecyclerView.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new RecyclerView.SavedState(in, loader);
    }

    @Override
    public RecyclerView
        .SavedState[] newArray(int size) {
        // Returns an array of the requested size with every slot null.
        return new RecyclerView.SavedState[size];
    }
}
