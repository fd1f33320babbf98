/*
 * Turns a GIF drawable resource into bytes by copying its backing ByteBuffer into an array with
 * ByteBufferUtil.toBytes. The result is wrapped in a ByteArrayLoader; options are not consulted.
 */
package app.transcode;

import resource.LoadData;
import helpers.ByteBufferUtil;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.bytedata.ByteArrayLoader;

import gif.GifDrawable;

import java.nio.ByteBuffer;

import options.LoadOptions;

public class GifDrawableToBytesTranscoder implements ResourceTranscoder<GifDrawable,byte[]>
{
    @Nullable
    @Override
    public LoadData<byte[]> transcode(@NonNull LoadData<GifDrawable> toTranscode, @NonNull LoadOptions options)
    {
        GifDrawable gifData = toTranscode.get();
        ByteBuffer byteBuffer = gifData.getBuffer();
        return new ByteArrayLoader(ByteBufferUtil.toBytes(byteBuffer));

    }
}
