/*
 * Static front end over Glide that loads a model into an ImageView. Every overload fills in
 * defaults and ends in one of four bodies: loadImageFull, which chooses placeholder, size
 * override, centre crop or rounded corners, caching and fade; loadImage with a listener, which
 * always rounds corners and fades in; loadImageWithPlaceholder, which rounds corners without
 * animation; and loadImageWithPlaceholder2, which sets only a placeholder, priority and caching. A
 * defaultImage of -1 means no placeholder, error or fallback image. Each body passes its options
 * to setDefaultRequestOptions on the RequestManager from Glide.with(context) before load, so they
 * become that manager's defaults and do not belong to the single request alone.
 */
package app.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import app.util.DensityUtils;
import com.share.kouxiaoer.R;

public class ImageLoader {
    /**
     * Cache on, no size override, no crop and no rounded corners; only the placeholder, fade and
     * listener vary.
     */
    public static void loadImage(Context context, Object model, int defaultImage, boolean fade, ImageView view, RequestListener<Drawable> listener) {
        loadImageFull(context, model, defaultImage, -1, -1, true, fade, false, false, view, listener);
    }

    /**
     * Trace: sizes of -1 fail the greater-than-zero test in loadImageFull, so no override applies,
     * and with rounded corners off and no centerCrop no transformation is set.
     */
    public static void loadImage(Context context, Object model, int defaultImage, boolean fade, boolean centerCrop, ImageView view) {
        loadImageWithSize(context, model, defaultImage, -1, -1, fade, centerCrop, view);
    }

    /**
     * Passes through two more overloads into loadImageFull with no placeholder, cache on, fade on
     * and no transformation.
     */
    public static void loadImageNoCrop(Context context, Object model, ImageView imageView) {
        loadImageNoCrop(context, model, -1, imageView);
    }

    public static void loadImage(Context context, Object model, ImageView imageView, RequestListener<Drawable> listener) {
        loadImage(context, model, -1, imageView, listener);
    }

    /**
     * Goes to the rounded-corner body without animation, with no placeholder.
     */
    public static void loadImage(Context context, Object model, ImageView imageView) {
        loadImageWithPlaceholder(context, model, -1, imageView);
    }

    /**
     * Goes to the fading rounded-corner body with no placeholder and no listener.
     */
    public static void loadImageWithDefaults(Context context, Object model, ImageView imageView) {
        loadImageWithDefaults(context, model, -1, imageView);
    }

    /**
     * Lets the caller turn caching off; fade is on, and no placeholder or transformation is set.
     */
    public static void loadImage(Context context, Object model, ImageView imageView, boolean cache, RequestListener<Drawable> listener) {
        loadImageFull(context, model, -1, -1, -1, cache, true, false, false, imageView, listener);
    }

    public static void loadImageNoCrop(Context context, Object model, int defaultImage, ImageView imageView) {
        loadImage(context, model, defaultImage, true, imageView, null);
    }

    public static void loadImageWithDefaults(Context context, Object model, int defaultImage, ImageView imageView) {
        loadImage(context, model, defaultImage, imageView, null);
    }

    public static void loadImageWithPlaceholder(Context context, Object model, int defaultImage, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // dontAnimate drops any transition, so the image appears without fading.
        options.dontAnimate();
        // -1 is the no-image value; any other id serves as placeholder, error and fallback image
        // alike.
        if (defaultImage != -1) {
            options.error(defaultImage);
            options.placeholder(defaultImage);
            options.fallback(defaultImage);
        }
        // The corner radius is 5 dp converted to pixels by DensityUtils.dpToPx for this context.
        options.transform(new RoundedCorners(DensityUtils.dpToPx(context, 5.0f)));
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // These options become the defaults of the manager returned for this context and apply to
        // later loads through it until replaced.
        Glide.with(context).setDefaultRequestOptions(options).load(model).into(imageView);
    }

    public static void loadImage(Context context, Object model, int defaultImage, ImageView imageView, RequestListener<Drawable> listener) {
        RequestOptions options = new RequestOptions();
        // Transformations are cleared before the rounded corners are added, so the corners are the
        // only one applied.
        options.dontTransform();
        if (defaultImage != -1) {
            options.error(defaultImage);
            options.placeholder(defaultImage);
            options.fallback(defaultImage);
        }
        options.transform(new RoundedCorners(DensityUtils.dpToPx(context, 5.0f)));
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // The two branches differ only in whether the listener is attached.
        if (listener != null) {
            Glide.with(context).setDefaultRequestOptions(options).asDrawable().load(model).listener(listener).transition(GenericTransitionOptions.with(R.anim.image_fade_in)).into(imageView);
        } else {
            Glide.with(context).setDefaultRequestOptions(options).asDrawable().load(model).transition(GenericTransitionOptions.with(R.anim.image_fade_in)).into(imageView);
        }
    }

    /**
     * Sets no transformation, error or fallback image and no transition: only the optional
     * placeholder, HIGH priority and full caching.
     */
    public static void loadImageWithPlaceholder2(Context context, Object url, int defaultImage, ImageView imageView, RequestListener<Drawable> listener) {
        RequestOptions options = new RequestOptions();
        if (defaultImage != -1) {
            options.placeholder(defaultImage);
        }
        options.priority(Priority.HIGH);
        options.skipMemoryCache(false);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        if (null != listener) {
            Glide.with(context).setDefaultRequestOptions(options).load(url).listener(listener).into(imageView);
        } else {
            Glide.with(context).setDefaultRequestOptions(options).load(url).into(imageView);
        }
    }

    /**
     * Configurable core; for example, owidth 200 with oheight 0 applies no override, because both
     * sizes must be positive.
     */
    public static void loadImageFull(Context context, Object model, int defaultImage, int owidth, int oheight, boolean cache, boolean fade, boolean centerCrop, boolean roundedCorners, ImageView imageView, RequestListener<Drawable> listener) {
        RequestOptions options = new RequestOptions();
        options.dontTransform();
        options.priority(Priority.HIGH);
        if (defaultImage != -1) {
            options.placeholder(defaultImage);
        }
        if (owidth > 0 && oheight > 0) {
            options.override(owidth, oheight);
        }
        // centerCrop wins: when both flags are true, the rounded corners are not applied.
        if (centerCrop) {
            options.centerCrop();
        } else if (roundedCorners) {
            options.transform(new RoundedCorners(DensityUtils.dpToPx(context, 5.0f)));
        }
        // Without caching, both the memory cache and the disk cache are bypassed
        if (cache) {
            options.skipMemoryCache(false);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
        } else {
            options.skipMemoryCache(true);
            options.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        // The only difference between the branches is the fade-in transition from
        // R.anim.image_fade_in; both pass the listener through addListener, even when it is null.
        if (fade) {
            Glide.with(context).setDefaultRequestOptions(options).asDrawable().load(model).transition(GenericTransitionOptions.with(R.anim.image_fade_in)).addListener(listener).into(imageView);
        } else {
            Glide.with(context).setDefaultRequestOptions(options).asDrawable().load(model).addListener(listener).into(imageView);
        }
    }

    /**
     * Sets fade on, cache on and no listener, and unlike the crop-taking overload it turns rounded
     * corners on.
     */
    public static void loadImageWithSize(Context context, Object model, int defaultImage, int width, int height, ImageView imageView) {
        loadImageWithSize(context, model, defaultImage, width, height, true, imageView, null);
    }

    public static void loadImageWithSize(Context context, Object model, int defaultImage, int width, int height, boolean fade, ImageView imageView, RequestListener<Drawable> listener) {
        loadImageWithSize(context, model, defaultImage, width, height, true, fade, imageView, listener);
    }

    /**
     * Always requests rounded corners and never centerCrop.
     */
    public static void loadImageWithSize(Context context, Object model, int defaultImage, int width, int height, boolean cache, boolean fade, ImageView imageView, RequestListener<Drawable> listener) {
        loadImageFull(context, model, defaultImage, width, height, cache, fade, false, true, imageView, listener);
    }

    /**
     * Takes centerCrop but never rounds corners; the cache stays on and there is no listener.
     */
    public static void loadImageWithSize(Context context, Object model, int defaultImage, int width, int height, boolean fade, boolean centerCrop, ImageView imageView) {
        loadImageFull(context, model, defaultImage, width, height, true, fade, centerCrop, false, imageView, null);
    }
}
