package app.ui.listeners;

import android.view.animation.Animation;

import com.share.kouxiaoer.ui.SplashActivity;

/**
 * Fade-in of the splash ad; the countdown is started by the image load, so nothing happens here.
 */
public class SplashAnimationListener implements Animation.AnimationListener {
    public final SplashActivity activity;

    public SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
