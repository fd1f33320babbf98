/*
 * Exposes one fixed byte array through LoadData: get hands back the same array the constructor
 * stored, size is its length, and recycle has nothing to release.
 */
package app.bytedata;

import resource.LoadData;

import checks.Preconditions;

import android.support.annotation.NonNull;

/**
 * Wraps a byte array.
 */
public class ByteArrayLoader implements LoadData<byte[]> {
    public final byte[] data;

    public ByteArrayLoader(byte[] data) {
        Preconditions.checkNotNull(data);
        this.data = data;
    }

    @Override
    public int size() {
        // An empty array gives a size of 0.
        return data.length;
    }

    @NonNull
    @Override
    public Class<byte[]> getDataClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        return data;
    }

    @Override
    public void recycle() {
        // No op.
    }
}
