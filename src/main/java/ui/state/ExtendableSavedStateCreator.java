/*
 * Rebuilds ExtendableSavedState objects from a Parcel for Android's Parcelable machinery. The
 * plain variant passes a null class loader, the loader variant forwards the loader it receives,
 * and newArray allocates an empty typed array.
 */
package ui.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.stateful.ExtendableSavedState;

/**
 * Helper class used to create {@link Parcelable} instances of
 * {@link ExtendableSavedState}.
 */
public final class ExtendableSavedStateCreator implements Parcelable.ClassLoaderCreator<ExtendableSavedState> {
    @Override
    public ExtendableSavedState createFromParcel(Parcel source) {
        return new ExtendableSavedState(source, null);
    }

    @Override
    public ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new ExtendableSavedState(source, loader);
    }

    @Override
    public ExtendableSavedState[] newArray(int size) {
        return new ExtendableSavedState[size];
    }
}
