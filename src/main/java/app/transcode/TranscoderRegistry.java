/*
 * Stores transcoders in registration order and finds one for a pair of source and target classes.
 * If the source is already assignable to the target, lookups skip the list and use
 * IdentityTranscoder. Otherwise the first entry that passes the handles check wins. Registration
 * and lookups synchronize on the registry.
 */
package app.transcode;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry
{
    private static final class TranscoderEntry<Z,R>
    {
        public final Class<Z> dataClass;
        public final Class<R> transcodedClass;
        public final ResourceTranscoder<Z,R> transcoder;

        public TranscoderEntry (@NonNull Class<Z> dataClass,@NonNull Class<R> transcodedClass,@NonNull ResourceTranscoder<Z,R> transcoder)
        {
            this.dataClass = dataClass;
            this.transcodedClass = transcodedClass;
            this.transcoder = transcoder;
        }

        public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> transcodedClass)
        {
            // An entry matches when its source is the requested class or a supertype of it, and
            // its output is the requested target or a subtype of it. Example: an entry for
            // Drawable to byte[] matches a request from BitmapDrawable to byte[], but not one from
            // Bitmap.
            return this.dataClass.isAssignableFrom(dataClass) && transcodedClass.isAssignableFrom(this.transcodedClass);
        }
    }

    public final List<TranscoderEntry<?,?>> transcoders = new ArrayList<>();

    public synchronized <Z,R> void register (@NonNull Class<Z> dataClass, @NonNull Class<R> transcodedClass, @NonNull ResourceTranscoder<Z, R> transcoder)
    {
        transcoders.add(new TranscoderEntry<>(dataClass, transcodedClass, transcoder));
    }

    @NonNull
    public synchronized <Z,R> List<Class<R>> getTranscodeClasses(@NonNull Class<Z> dataClass, @NonNull Class<R> transcodeClasses)
    {
        List<Class<R>> result = new ArrayList<>();
        // In the identity case, for example Bitmap requested as Object, only the target class is
        // returned and the list is not scanned.
        if (transcodeClasses.isAssignableFrom(dataClass))
        {
            result.add(transcodeClasses);
            return result;
        }
        // The target class is added once for each matching entry. An empty result means no route
        // exists.
        for (TranscoderEntry<?,?> entry : transcoders)
        {
            if (entry.handles(dataClass,transcodeClasses))
            {
                result.add(transcodeClasses);
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized <Z, R> ResourceTranscoder<Z,R> getTranscoder(@NonNull Class<Z> dataClass, @NonNull Class<R> transcodedClass)
    {
        // Mirrors the identity shortcut in getTranscodeClasses, so both methods agree on when no
        // registered entry is needed.
        if (transcodedClass.isAssignableFrom(dataClass))
        {
            return (ResourceTranscoder<Z,R>) IdentityTranscoder.get();
        }
        // When several entries handle the same pair, the earliest registration is used.
        for (TranscoderEntry<?,?> entry : transcoders)
        {
            if (entry.handles(dataClass, transcodedClass))
            {
                return (ResourceTranscoder<Z, R>) entry.transcoder;
            }
        }
        // When nothing matches, callers get an exception naming both classes rather than a null.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + dataClass + " to " + transcodedClass);
    }
}
