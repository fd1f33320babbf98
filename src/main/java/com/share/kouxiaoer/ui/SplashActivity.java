/*
 * Startup screen that requests storage, phone-state, location and camera permissions and passes
 * the result to PermissionListener. The listener classes in app.ui.listeners reach back into the
 * activity through the static helpers below. The version check goes through the presenter, which
 * reports to onAppVersionLoaded or onAppVersionFailed. A newer version opens an update dialog;
 * otherwise SplashNavigationTask is posted 500 ms later. showAd fades in the ad panel and loads
 * its image, or opens MainActivity straight away when there is no ad image, and every tap path
 * also ends in MainActivity with this screen finished.
 */
package com.share.kouxiaoer.ui;

import app.account.AppVersionView;
import app.helper.DialogUtils;
import app.helper.ImageLoader;
import app.ui.listeners.AdInfoPresenter;
import app.ui.listeners.AdInfoView;
import app.ui.listeners.AppUpdateCallback;
import app.ui.listeners.CountDownListener;
import app.ui.listeners.ErrorDialogListener;
import app.ui.listeners.PermissionListener;
import app.ui.listeners.SplashAnimationListener;
import app.ui.listeners.SplashImageLoadListener;
import app.ui.listeners.SplashNavigationTask;
import app.util.ActivityNavigator;
import app.util.AppUtil;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

import android.Manifest;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevex.lib_common.view.CountDownProgressView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.AppVersion;
import com.share.kouxiaoer.entity.resp.main.home.AdInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * app启动页
 */
public class SplashActivity extends BaseActivity<AdInfoPresenter> implements AdInfoView, AppVersionView {

    /**
     * These four fields are assigned by SplashActivity_ViewBinding when ButterKnife.bind runs in
     * initInject, and its unbind sets them back to null, which is why onDestroy checks
     * countdown_progress_view for null.
     */
    @BindView(R.id.layout_ad_info)
    public LinearLayout layout_ad_info;
    @BindView(R.id.countdown_progress_view)
    public CountDownProgressView countdown_progress_view;
    @BindView(R.id.iv_ad)
    public ImageView iv_ad;
    @BindView(R.id.tv_to_main)
    public TextView tv_to_main;

    /**
     * Written only through setAsyncTask and read only through getAsyncTask; nothing in this class
     * starts or cancels it.
     */
    public AsyncTask asyncTask;
    /**
     * Filled from outside through setAdInfo; showAd and the iv_ad tap both treat null as "no ad".
     */
    public AdInfo adInfo;

    // 供外部回调类访问
    public static void doCheckVersion(SplashActivity activity) {
        activity.checkVersion();
    }

    public static void openMain(SplashActivity activity) {
        activity.openMain();
    }

    public static AsyncTask getAsyncTask(SplashActivity activity) {
        return activity.asyncTask;
    }

    public static void finishSelf(SplashActivity activity) {
        activity.finishActivity();
    }

    public static AdInfo getAdInfo(SplashActivity activity) {
        return activity.adInfo;
    }

    public static void showAd(SplashActivity activity) {
        activity.showAd();
    }

    /**
     * Returns the value it stores so a caller can assign and use it in one expression; setAdInfo
     * below does the same.
     */
    public static AsyncTask setAsyncTask(SplashActivity activity, AsyncTask asyncTask) {
        activity.asyncTask = asyncTask;
        return asyncTask;
    }

    public static AdInfo setAdInfo(SplashActivity activity, AdInfo adInfo) {
        activity.adInfo = adInfo;
        return adInfo;
    }

    /**
     * Forwards the seconds unchanged to startCountDown.
     */
    public static void startCountdown(SplashActivity activity, int second) {
        activity.startCountDown(second);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public Class<AdInfoPresenter> initPresenter() {
        return AdInfoPresenter.class;
    }

    @Override
    public void initData() {
        statusBarColor(R.color.colorClear, true, false);
        // All seven permissions go out as one request; RxPermissions emits a single grant result,
        // which PermissionListener receives together with this activity.
        new RxPermissions(this)
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                        Manifest.permission.CAMERA)
                .subscribe(new PermissionListener(this));
    }

    @Override
    public void initEvent() {
        // Countdown progress events go to CountDownListener, which holds this activity.
        countdown_progress_view.setProgressListener(new CountDownListener(SplashActivity.this));
    }

    @Override
    public void initInject() {
        // Assigns the @BindView fields and attaches the click listeners through
        // SplashActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Stops the countdown before the activity goes away; the null check covers bindings that
        // were never made or have already been cleared.
        if (countdown_progress_view != null) {
            countdown_progress_view.stop();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_ad, R.id.tv_to_main, R.id.countdown_progress_view})
    public void onClick(View view) {
        ViewClickGuard.disableTemporarily(view);
        switch (view.getId()) {
            case R.id.iv_ad:
                // An ad tap does nothing unless there is an ad with a non-empty url. If
                // ActivityNavigator.openUrl returns false, the method returns and the splash
                // stays. Otherwise the countdown stops and MainActivity starts with the ad stored
                // under "adInfo".
                if (adInfo != null && !TextFormatUtils.isEmpty(adInfo.getUrl())) {
                    if (adInfo.getUrl().startsWith("")) {
                        if (!ActivityNavigator.openUrl(this, adInfo.getUrl())) {
                            return;
                        }
                    }
                    countdown_progress_view.stop();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("adInfo", adInfo);
                    ActivityNavigator.start(SplashActivity.this, MainActivity.class, bundle);
                    finishActivity();
                }
                break;
            // The skip text and the countdown view share one path: the countdown stops before main
            // is opened.
            case R.id.tv_to_main:
            case R.id.countdown_progress_view:
                countdown_progress_view.stop();
                openMain();
                break;
        }
    }

    public final void checkVersion() {
        // Passes this activity as the AppVersionView, so the result comes back in
        // onAppVersionLoaded or onAppVersionFailed.
        getPresenter().checkAppVersion(this, "5.6.7");
    }

    public final void showAd() {
        // Needs both an ad and a non-empty image url; in any other case it falls through to
        // openMain, so startup does not wait on a missing ad.
        if (adInfo != null && !TextFormatUtils.isEmpty(adInfo.getImg())) {
            tv_to_main.setText("" + adInfo.getKeep() + ")");
            layout_ad_info.setVisibility(View.VISIBLE);
            // Fades from fully transparent (0) to opaque (1) over 1000 ms; SplashAnimationListener
            // receives the animation events.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(1000);
            alphaAnimation.setAnimationListener(new SplashAnimationListener(this));
            layout_ad_info.startAnimation(alphaAnimation);
            // Prefers the locally stored image and falls back to the remote img only when the
            // local value is empty; for example, a local value of "" with img set loads img.
            String adImg = adInfo.getLocalImageUrl();
            if (TextFormatUtils.isEmpty(adImg)) {
                adImg = adInfo.getImg();
            }
            ImageLoader.loadImage(this, adImg, iv_ad, false, new SplashImageLoadListener(this));
        } else {
            openMain();
        }
    }

    public void scheduleSplash() {
        // The Handler is bound to the calling thread's looper, so SplashNavigationTask runs on
        // that thread 500 ms later.
        new Handler().postDelayed(new SplashNavigationTask(this), 500);
    }

    public final void openMain() {
        ActivityNavigator.start(this, MainActivity.class);
        // Applied right after MainActivity is started and before finishing, so the zoom transition
        // belongs to this switch of screens.
        overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
        finishActivity();
    }

    public final void startCountDown(int second) {
        // Sets the length in seconds and the COUNT type before start, so the run uses both values.
        countdown_progress_view.setCountDownTime(second);
        countdown_progress_view.setProgressType(CountDownProgressView.ProgressType.COUNT);
        countdown_progress_view.start();
    }

    /**
     * app升级
     */
    public final void promptUpdate(AppVersion version) {
        String mContent = version.isForce() ? "" : "";
        // The update log is left-aligned and vertically centred; AppUpdateCallback receives the
        // version so it can act on the user's choice.
        DialogUtils.showYesNoDialog(this, "", version.getUpdateLog(), Gravity.LEFT | Gravity.CENTER_VERTICAL, mContent, "",
                new AppUpdateCallback(SplashActivity.this, version));
    }

    @Override
    public void onAppVersionLoaded(AppVersion version) {
        // Prompts only when a version came back and AppUtil.isNewerVersion reports it newer than
        // the installed one. A null, equal or older version goes to scheduleSplash. The prompt
        // path returns without scheduling, so startup goes on only through AppUpdateCallback.
        if (version != null && AppUtil.isNewerVersion(this, version.getVersion(), AppUtil.getAppVersion(this))) {
            promptUpdate(version);
            return;
        }
        scheduleSplash();
    }

    @Override
    public void onAppVersionFailed(String errorCode, String errorMsg) {
        // On a failed check the error message is shown with ErrorDialogListener; scheduleSplash is
        // not called on this path.
        DialogUtils.showYesNoDialog(this, "", errorMsg, "", "", new ErrorDialogListener(this));
    }
}
