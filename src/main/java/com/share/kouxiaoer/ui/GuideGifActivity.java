/*
 * Plays two GIFs from the app's assets as a guide screen, then fades in a button that leads on to
 * the main or login screen. initData loads both drawables and posts a GuideGifNavigationTask to
 * run 1500 ms later. It also updates the stored version and clears the first-open flag.
 * showNextButton and fadeInNextButton run the 2.5-second fade. onClick stops the guide GIF, picks
 * the next screen by login state and closes this one.
 */
package com.share.kouxiaoer.ui;

import pl.droidsonroids.gif.GifDrawable;
import app.ui.listeners.GuideGifAnimationListener;
import app.ui.listeners.GuideGifNavigationTask;
import app.ui.listeners.GuidePresenter;
import app.ui.listeners.GuideView;
import app.util.ActivityNavigator;
import app.util.ViewClickGuard;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.ui.main.my.LoginActivity;

import java.io.IOException;

import pl.droidsonroids.gif.GifImageView;

public class GuideGifActivity extends BaseActivity<GuidePresenter> implements GuideView {

    @BindView(R.id.gif_iv)
    public GifImageView gif_iv;

    @BindView(R.id.gif_iv_lotus)
    public GifImageView gif_iv_lotus;

    @BindView(R.id.btn_to_next)
    public Button btn_to_next;

    /**
     * Stays null if loading from the assets fails, which is why onClick checks it before stopping
     * it.
     */
    public GifDrawable guideGifDrawable;

    public GifDrawable lotusGifDrawable;

    /**
     * Static forwarder to fadeInNextButton for code that holds only a reference to this activity.
     */
    public static void showNextButton(GuideGifActivity activity) {
        activity.fadeInNextButton();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_gif;
    }

    @Override
    public void initData() {

        statusBarColor(R.color.colorPrimaryDark, true, false);

        // Both drawables are built in one try block: if the first asset fails, the second is never
        // tried, and if only the second fails, the first is still shown.
        try {
            guideGifDrawable = new GifDrawable(getAssets(), "guide.gif");
            guideGifDrawable.setVisible(true, false);

            lotusGifDrawable = new GifDrawable(getAssets(), "guide_lotus.gif");
            lotusGifDrawable.setVisible(true, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (guideGifDrawable != null) {
            gif_iv.setImageDrawable(guideGifDrawable);
        }

        if (lotusGifDrawable != null) {
            gif_iv_lotus.setImageDrawable(lotusGifDrawable);
        }

        // A task built from this activity runs 1500 ms later on this thread's looper.
        new Handler().postDelayed(new GuideGifNavigationTask(this), 1500);

        // The version and the first-open flag are updated as soon as the guide is set up, not when
        // the user leaves it.
        getApp().updateVersion();
        getApp().setFirstOpenApp(false);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public Class<GuidePresenter> initPresenter() {
        return GuidePresenter.class;
    }

    @OnClick({R.id.btn_to_next})
    public void onClick(View view) {
        ViewClickGuard.disableTemporarily(view);
        switch (view.getId()) {
            case R.id.btn_to_next:
                if (guideGifDrawable != null) {
                    guideGifDrawable.stop();
                }

                // Logged-in users go to MainActivity and everyone else to LoginActivity; either
                // way this screen is closed afterwards.
                if (getApp().isLogin()) {
                    ActivityNavigator.start(this, MainActivity.class);
                } else {
                    ActivityNavigator.start(this, LoginActivity.class);
                }
                finishActivity();

                break;
        }
    }

    public final void fadeInNextButton() {
        // The button is made visible first, then faded from alpha 0 to 1 at a linear rate over
        // 2500 ms; fillAfter keeps it fully opaque, and a repeat count of 0 plays the fade once.
        btn_to_next.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setDuration(2500);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        alphaAnimation.setRepeatCount(0);
        btn_to_next.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new GuideGifAnimationListener(this));
    }

}
