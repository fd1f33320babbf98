/*
 * Wraps a bitmap resource as a BitmapDrawable resource by passing the stored Resources and the
 * input to LazyBitmapDrawableResource.obtain.
 */
package app.transcode;

import resource.LoadData;
import bitmap.LazyBitmapDrawableResource;
import helpers.Preconditions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import options.LoadOptions;

public class BitmapToDrawableTranscoder implements ResourceTranscoder<Bitmap,BitmapDrawable>
{
    public final Resources resources;
    public BitmapToDrawableTranscoder (@NonNull Resources resources)
    {
        // A null Resources fails here, at construction, rather than later inside transcode.
        Preconditions.checkNotNull(resources);
        this.resources = resources;
    }
    @Nullable
    @Override
    public LoadData<BitmapDrawable> transcode(@NonNull LoadData<Bitmap> toTranscode, @NonNull LoadOptions options)
    {
        return LazyBitmapDrawableResource.obtain(resources,toTranscode);
    }
}
