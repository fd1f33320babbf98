/*
 * RequestManager subclass whose builders are GlideRequest instances and whose stored options are
 * always GlideOptions. a(Class) is the factory, creating a GlideRequest from the inherited fields
 * d and e with this manager. The no-argument a, b, c and d and the model-taking a(String) and
 * a(Object) narrow the parent's result to GlideRequest with raw casts, which succeed only when the
 * parent builds through that factory. b(RequestOptions) converts plain options before passing them
 * up.
 */
package app.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import request.coordinator.RequestOptions;

import java.io.File;

public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> a() {
        return (GlideRequest) super.a();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> b() {
        return (GlideRequest) super.b();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> c() {
        return (GlideRequest) super.c();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> d() {
        return (GlideRequest) super.d();
    }

    /**
     * Options already of the subclass pass straight through; anything else goes into a fresh
     * GlideOptions through its a(RequestOptions) override, and that result is what the parent
     * receives.
     */
    @Override
    public void b(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof GlideOptions) {
            super.b(requestOptions);
        } else {
            super.b(new GlideOptions().a(requestOptions));
        }
    }

    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        // Typed builders come from here; the diamond infers ResourceType from resourceClass.
        return new GlideRequest<>(d, this, resourceClass, e);
    }

    /**
     * Returns this after the super call, so callers keep the GlideRequests type when chaining.
     */
    @Override
    @NonNull
    public GlideRequests a(@NonNull RequestOptions requestOptions) {
        super.a(requestOptions);
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> a(@Nullable String string) {
        return (GlideRequest) super.a(string);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> a(@Nullable Object obj) {
        return (GlideRequest) super.a(obj);
    }
}
