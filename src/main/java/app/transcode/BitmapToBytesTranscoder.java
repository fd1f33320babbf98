/*
 * Encodes a bitmap resource into compressed bytes and returns them wrapped in a ByteArrayLoader.
 * The no-argument constructor uses JPEG at quality 100.
 */
package app.transcode;

import resource.LoadData;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.bytedata.ByteArrayLoader;

import java.io.ByteArrayOutputStream;

import options.LoadOptions;

public class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap,byte[]>
{
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapToBytesTranscoder()
    {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapToBytesTranscoder (@NonNull Bitmap.CompressFormat format, int quality)
    {
        this.format = format;
        this.quality = quality;
    }
    @Nullable
    @Override
    public LoadData<byte[]> transcode(@NonNull LoadData<Bitmap> toTranscode, @NonNull LoadOptions options)
    {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Compression must run before recycle, because the input is not read after it has been
        // released.
        toTranscode.get().compress(format, quality, os);
        toTranscode.recycle();
        // The byte array is taken from the stream only after compression has written everything to
        // it.
        return new ByteArrayLoader(os.toByteArray());
    }
}
