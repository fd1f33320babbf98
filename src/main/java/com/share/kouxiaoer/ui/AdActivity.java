/*
 * Shows a splash advertisement with a countdown, then opens MainActivity. initData reads the ad
 * info stored on the app object. With no ad or no image it goes straight on; otherwise it loads
 * the local image and counts down for the ad's keep time. Tapping the countdown skips ahead.
 * Tapping the image opens WebActivity with request code 1, and returning from it continues to
 * MainActivity. skipToMain both starts MainActivity and finishes this screen.
 */
package com.share.kouxiaoer.ui;

import app.helper.AdNavigator;
import app.helper.ImageLoader;
import app.ui.listeners.AdProgressListener;
import app.util.ActivityNavigator;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldevex.lib_common.view.CountDownProgressView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.home.AdInfo;
import com.share.kouxiaoer.ui.web.WebActivity;

/**
 * 倒计时UI
 *
 */
public class AdActivity extends BaseActivity {
    @BindView(R.id.countdown_progress_view)
    public CountDownProgressView countdown_progress_view;
    @BindView(R.id.iv_ad)
    public ImageView iv_ad;

    public AdInfo adInfo;

    /**
     * Static entry point so classes outside this one can trigger the move to MainActivity.
     */
    public static void navigateToMain(AdActivity activity) {
        activity.skipToMain();
    }

    @Override
    public int getLayoutId() {
        return 2131492893;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @OnClick({R.id.iv_ad, R.id.countdown_progress_view})
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);// 防重点击
        switch (v.getId()) {
            case R.id.iv_ad:
                if (adInfo != null) {
                    Bundle b = new Bundle();
                    // AdNavigator builds the URL from four inputs: the ad link, its param flag,
                    // its id and the stored user id.
                    b.putString("url", AdNavigator.buildAdUrl(adInfo.getUrl(), adInfo.isParam(), adInfo.getAdId(), getApp().getStoredUserId()));
                    // Request code 1 matches the check in onActivityResult.
                    ActivityNavigator.startActivityForResult(this, WebActivity.class, 1, b);
                }
                countdown_progress_view.stop();
                break;
            case R.id.countdown_progress_view:
                skipToMain();
                countdown_progress_view.stop();
                break;
            default:
                break;
        }

    }

    @Override
    public Class initPresenter() {
        return null;
    }

    @Override
    public void initData() {
        statusBarColor(2131099730, true, false);
        adInfo = getApp().getAdInfo();
        // The ad is skipped entirely when there is no ad info or its image string is empty.
        if (adInfo == null || TextFormatUtils.isEmpty(adInfo.getImg())) {
            skipToMain();
        } else {
            ImageLoader.loadImageNoCrop(this, adInfo.getLocalImageUrl(), iv_ad);
            startCountDown(adInfo.getKeep());
        }
    }

    @Override
    public void initEvent() {
        countdown_progress_view.setProgressListener(new AdProgressListener(this));
    }

    /**
     * The time and progress type are set before start so the view runs with the new settings.
     */
    public final void startCountDown(int second) {
        countdown_progress_view.setCountDownTime(second);
        countdown_progress_view.setProgressType(CountDownProgressView.ProgressType.COUNT);
        countdown_progress_view.start();
    }

    public final void skipToMain() {
        ActivityNavigator.startActivity(AdActivity.this, MainActivity.class);
        finishActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted, so leaving the web page by any route still continues to
        // MainActivity.
        if (requestCode == 1) {
            skipToMain();
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers destruction before the views were bound.
        if (countdown_progress_view != null) {
            countdown_progress_view.stop();
        }
        super.onDestroy();
    }
}
