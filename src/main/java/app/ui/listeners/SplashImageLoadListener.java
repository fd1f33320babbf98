/*
 * Glide listener for the splash ad image. The countdown starts with the ad's keep value whether
 * the image loads or fails, so a broken image does not hold up the splash.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.share.kouxiaoer.ui.SplashActivity;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class SplashImageLoadListener implements RequestListener<Drawable> {
    public final SplashActivity activity;

    public SplashImageLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> glideTarget, boolean isFirstResource) {
        // The ad info is read from the activity, where SplashNavigationTask stored it before
        // showing the ad.
        SplashActivity.startCountdown(activity, SplashActivity.getAdInfo(activity).getKeep());
        // Returning false lets Glide go on with its normal failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> glideTarget, DataSource dataSource, boolean isFirstResource) {
        SplashActivity.startCountdown(activity, SplashActivity.getAdInfo(activity).getKeep());
        // Returning false here lets Glide put the drawable into the target itself.
        return false;
    }
}
