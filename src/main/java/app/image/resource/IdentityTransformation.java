/*
 * Provides a no-op Transformation shared as one instance: transform returns the given resource
 * itself whatever width and height are requested, and the disk cache key gets nothing added.
 */
package app.image.resource;

import engine.LoadData;

import android.content.Context;
import android.support.annotation.NonNull;

import java.security.MessageDigest;

import transform.Transformation;

public final class IdentityTransformation<T> implements Transformation<T> {

    public static final Transformation<?> IDENTITY = new IdentityTransformation<>();

    @NonNull
    public static <T> IdentityTransformation<T> getInstance() {
        // One shared instance serves every T, because transform never looks at the resource or its
        // type.
        return (IdentityTransformation<T>) IDENTITY;
    }

    @NonNull
    @Override
    public LoadData<T> transform(@NonNull Context context, @NonNull LoadData<T> resource, int outWidth,
                                 int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }
}
