/*
 * Subclass of RequestOptions whose overrides each call the inherited method of the same name and
 * return the result typed as GlideOptions, so chained calls keep the subclass type. Most overrides
 * cast whatever the superclass returns, and that cast succeeds only when the object's runtime
 * class is GlideOptions; otherwise it throws ClassCastException. E() instead returns this after
 * the super call and discards the parent's return value. @CheckResult marks the methods whose
 * returned object is meant to be used, and E() and a() lack it. The class is final and Cloneable,
 * and clone() narrows the inherited copy to GlideOptions.
 */
package app.helper;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import request.coordinator.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * Returns this rather than the parent's result, so chaining stays on the same instance
     * whatever the parent returns.
     */
    @Override
    @NonNull
    public final GlideOptions E() {
        super.E();
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideOptions F() {
        return (GlideOptions) super.F();
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideOptions G() {
        return (GlideOptions) super.G();
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideOptions b() {
        return (GlideOptions) super.b();
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideOptions c() {
        return (GlideOptions) super.c();
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideOptions c(boolean flag) {
        return (GlideOptions) super.c(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideOptions d() {
        return (GlideOptions) super.d();
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideOptions d(@DrawableRes int resourceId) {
        return (GlideOptions) super.d(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideOptions b(int width, int height) {
        return (GlideOptions) super.b(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideOptions b(@DrawableRes int resourceId) {
        return (GlideOptions) super.b(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideOptions a(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        return (GlideOptions) super.a(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideOptions a(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.a(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideOptions a(@NonNull Priority priority) {
        return (GlideOptions) super.a(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideOptions a(@DrawableRes int resourceId) {
        return (GlideOptions) super.a(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideOptions a(boolean flag) {
        return (GlideOptions) super.a(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideOptions a(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.a(transformation);
    }

    /**
     * The type variable Y ties value to the Option's type parameter, so a mismatched option and
     * value fail to compile.
     */
    @Override
    @NonNull
    @CheckResult
    public final <Y> GlideOptions a(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideOptions) super.a(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideOptions a(@NonNull Key option) {
        return (GlideOptions) super.a(option);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideOptions a(@NonNull Class<?> clazz) {
        return (GlideOptions) super.a(clazz);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideOptions a(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.a(strategy);
    }

    @Override
    @NonNull
    public final GlideOptions a() {
        return (GlideOptions) super.a();
    }

    /**
     * GlideRequests calls this on a fresh GlideOptions to turn plain RequestOptions into this
     * subclass.
     */
    @Override
    @NonNull
    @CheckResult
    public final GlideOptions a(@NonNull RequestOptions o) {
        return (GlideOptions) super.a(o);
    }

    @Override
    @NonNull
    @CheckResult
    public final GlideOptions H() {
        return (GlideOptions) super.H();
    }

    /**
     * Covariant clone; the cast holds as long as the parent's clone produces an object of the same
     * runtime class, which here is always GlideOptions because the class is final.
     */
    @Override
    @CheckResult
    public final GlideOptions clone() {
        return (GlideOptions) super.clone();
    }
}
