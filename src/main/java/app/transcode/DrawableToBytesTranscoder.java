/*
 * Converts a drawable resource to bytes by choosing a delegate from the drawable's runtime type.
 * Bitmap drawables go to the bitmap transcoder, GIF drawables go to the GIF transcoder, and any
 * other drawable gives null.
 */
package app.transcode;

import resource.LoadData;
import bitmappool.BitmapPool;
import bitmap.BitmapResource;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import gif.GifDrawable;

import options.LoadOptions;

public final class DrawableToBytesTranscoder implements ResourceTranscoder<Drawable,byte[]>
{
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap,byte[]> bitmapTranscoder;
    public final ResourceTranscoder<GifDrawable,byte[]> gifTranscoder;

    public DrawableToBytesTranscoder (@NonNull BitmapPool bitmapPool, @NonNull ResourceTranscoder<Bitmap,byte[]> bitmapTranscoder, @NonNull ResourceTranscoder<GifDrawable,byte[]> gifTranscoder)
    {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }
    @Nullable
    @Override
    public LoadData<byte[]> transcode(@NonNull LoadData<Drawable> toTranscode, @NonNull LoadOptions options)
    {
        Drawable drawable = toTranscode.get();

        if (drawable instanceof BitmapDrawable)
        {
            // The drawable's bitmap is wrapped in a BitmapResource tied to the pool, because the
            // bitmap transcoder takes LoadData<Bitmap> rather than a drawable.
            return bitmapTranscoder.transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            return gifTranscoder.transcode(toGifResource(toTranscode), options);
        } else {
            // Other drawable kinds, for example a ColorDrawable, yield null, which the @Nullable
            // contract allows.
            return null;
        }
    }

    @NonNull
    public static LoadData<GifDrawable> toGifResource(@NonNull LoadData<Drawable> toTranscode)
    {
        // Java won't cast LoadData<Drawable> directly to LoadData<GifDrawable>, so the cast goes
        // through a wildcard. It holds only after the instanceof GifDrawable check in transcode.
        return (LoadData<GifDrawable>) (LoadData<?>) toTranscode;
    }
}
