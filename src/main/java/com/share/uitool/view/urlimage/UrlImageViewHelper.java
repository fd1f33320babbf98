/*
 * Loads a url's image into an ImageView on the main thread, through a shared memory cache and a
 * three-thread download pool. load records the url as the view's latest request, shows a cached
 * bitmap at once if there is one, and otherwise shows the default image and queues a download. A
 * finished download is cached and posted to the main thread, where it is shown and reported to the
 * callback only if the view's latest request is still that url. The overloads of setUrlDrawable
 * differ only in which defaults and callback they pass.
 */
package com.share.uitool.view.urlimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the image at a url in an ImageView: the default image at once, then the downloaded one.
 * Downloads are kept in a memory cache; when the view has been given another url meanwhile, the
 * late image is not shown.
 */
public final class UrlImageViewHelper {

    /**
     * The cache is one eighth of the maximum heap, in bytes, limited to the int range because
     * LruCache counts sizes as an int.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE));
    /**
     * At most three downloads run at once, and further ones wait in the pool's queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Weak keys let views be garbage-collected while a download for them is still running.
     */
    private static final Map<ImageView, String> pending = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

    private UrlImageViewHelper() {
    }

    public static void setUrlDrawable(ImageView imageView, String url) {
        load(imageView, url, null, 0, null);
    }

    public static void setUrlDrawable(ImageView imageView, String url, int defaultResource) {
        load(imageView, url, null, defaultResource, null);
    }

    public static void setUrlDrawable(ImageView imageView, String url, UrlImageViewCallback callback) {
        load(imageView, url, null, 0, callback);
    }

    public static void setUrlDrawable(ImageView imageView, String url, int defaultResource, UrlImageViewCallback callback) {
        load(imageView, url, null, defaultResource, callback);
    }

    public static void setUrlDrawable(ImageView imageView, String url, Drawable defaultDrawable, UrlImageViewCallback callback) {
        load(imageView, url, defaultDrawable, 0, callback);
    }

    private static void load(final ImageView imageView, final String url, Drawable defaultDrawable, int defaultResource,
                             final UrlImageViewCallback callback) {
        // The url is recorded before anything else, so even a cached or null url replaces an
        // earlier download for this view.
        pending.put(imageView, url);
        Bitmap cached = url == null ? null : cache.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            if (callback != null) callback.onLoaded(imageView, cached, url, true);
            return;
        }
        // A default resource takes precedence over a default drawable. With neither, a null
        // drawable clears the view.
        if (defaultResource != 0) imageView.setImageResource(defaultResource);
        else imageView.setImageDrawable(defaultDrawable);
        // A null or empty url stops after the default image has been shown, without downloading
        // anything.
        if (url == null || url.isEmpty()) return;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    // The connect and read timeouts are 15 seconds each.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    InputStream in = connection.getInputStream();
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    // Any failure leaves bitmap null, so the default image stays and the callback
                    // is not called.
                    e.printStackTrace();
                }
                if (bitmap == null) return;
                // The image is cached even if the view has moved on, so later requests for this
                // url are served from the cache.
                cache.put(url, bitmap);
                final Bitmap loaded = bitmap;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This skips stale results. For example, if a view is given url A and then
                        // url B, and A finishes last, pending holds B and A's image is dropped.
                        if (!url.equals(pending.get(imageView))) return;
                        imageView.setImageBitmap(loaded);
                        if (callback != null) callback.onLoaded(imageView, loaded, url, false);
                    }
                });
            }
        });
    }
}
