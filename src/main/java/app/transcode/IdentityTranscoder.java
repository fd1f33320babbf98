/*
 * Passes a resource through unchanged, for cases where the source and target types already match.
 */
package app.transcode;

import resource.LoadData;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import options.LoadOptions;

public class IdentityTranscoder<Z> implements ResourceTranscoder<Z,Z>
{
    /**
     * One stateless instance serves every type. get() casts it to the caller's Z, which works
     * because transcode returns its input as is.
     */
    public static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();
    @SuppressWarnings("unchecked")
    public static <Z> ResourceTranscoder<Z, Z> get()
    {
        return (ResourceTranscoder<Z,Z>) INSTANCE;
    }

    @Nullable
    @Override
    public LoadData<Z> transcode(@NonNull LoadData<Z> toTranscode, @NonNull LoadOptions options)
    {
        return toTranscode;
    }
}
