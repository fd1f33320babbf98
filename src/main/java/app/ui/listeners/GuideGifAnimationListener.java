/*
 * Reacts only to the end of the animation on the next button. It clears the animation and enables
 * the button, so the button becomes usable once the animation is over. Start and repeat events are
 * ignored.
 */
package app.ui.listeners;

import android.view.animation.Animation;

import com.share.kouxiaoer.ui.GuideGifActivity;

public class GuideGifAnimationListener implements Animation.AnimationListener {
    public final GuideGifActivity activity;

    public GuideGifAnimationListener(GuideGifActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.btn_to_next.clearAnimation();
        activity.btn_to_next.setEnabled(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
