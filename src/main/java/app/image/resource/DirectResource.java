/*
 * Wraps one non-null object as LoadData and hands it back unchanged; the reported size is a
 * constant 1 and recycle releases nothing.
 */
package app.image.resource;

import engine.LoadData;

import checks.Preconditions;

import android.support.annotation.NonNull;

public class DirectResource<T> implements LoadData<T> {

    public final T data;

    public DirectResource(@NonNull T data) {
        Preconditions.checkNotNull(data);
        this.data = data;
    }

    @NonNull
    @Override
    public Class<T> getResourceClass() {
        // Reports the runtime class of data, which may be a subclass of T; the cast is unchecked.
        return (Class<T>)this.data.getClass();
    }

    @NonNull
    @Override
    public final T get() {
        return this.data;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
