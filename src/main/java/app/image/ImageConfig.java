/*
 * Holds the image-loading settings together: a resource loader, a resource cache, a Glide decode
 * format, and a handler bound to the main looper for posting work onto the UI thread.
 */
package app.image;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.DecodeFormat;

import app.cache.ResourceCache;

import app.loader.ResourceLoader;

public final class ImageConfig {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ResourceLoader loader;
    public final ResourceCache cache;
    public final DecodeFormat decodeFormat;

    public ImageConfig(
            ResourceLoader loader,
            ResourceCache cache,
            DecodeFormat decodeFormat) {
        this.loader = loader;
        this.cache = cache;
        this.decodeFormat = decodeFormat;
    }
}
