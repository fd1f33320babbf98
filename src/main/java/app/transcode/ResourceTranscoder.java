/*
 * Contract for converting a loaded resource of type Z into one of type R. It may return null when
 * conversion isn't possible.
 */
package app.transcode;

import resource.LoadData;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import options.LoadOptions;

public interface ResourceTranscoder<Z,R>
{
    @Nullable
    LoadData<R> transcode(@NonNull LoadData<Z> toTranscode, @NonNull LoadOptions options);
}
