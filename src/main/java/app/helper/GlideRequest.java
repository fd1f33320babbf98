/*
 * Subclass of RequestBuilder, parameterised by the type a load is transcoded into, whose overrides
 * return GlideRequest<TranscodeType> instead of the parent type so chains keep this type.
 * GlideRequests.a(Class) creates instances from the Glide instance, the manager, the target class
 * and a context. Most overrides call super and return this, while b(listener) and clone() cast
 * whatever the parent returns.
 */
package app.helper;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import request.coordinator.RequestListener;
import request.coordinator.RequestOptions;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Returns this and ignores the parent's result, so the same builder keeps collecting settings.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> a(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        super.a(transitionOptions);
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> a(@NonNull RequestOptions requestOptions) {
        super.a(requestOptions);
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> a(@Nullable RequestListener<TranscodeType> requestListener) {
        super.a(requestListener);
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> a(@Nullable String string) {
        super.a(string);
        return this;
    }

    /**
     * The raw cast holds only if the parent returns a GlideRequest, meaning this builder or one of
     * the same class.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> b(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest) super.b(requestListener);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> a(@Nullable Object obj) {
        super.a(obj);
        return this;
    }

    /**
     * Raw cast to GlideRequest; the type argument is not checked at run time.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest) super.clone();
    }
}
