/*
 * Decides where the splash screen goes next. On first launch it opens the guide. If the app holds
 * ad info it shows the ad. Otherwise it opens the main screen. Each branch returns, so only one of
 * them runs.
 */
package app.ui.listeners;

import app.util.ActivityNavigator;

import com.share.kouxiaoer.ui.GuideActivity;
import com.share.kouxiaoer.ui.SplashActivity;

public class SplashNavigationTask implements Runnable {
    public final SplashActivity activity;

    public SplashNavigationTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A finishing activity starts nothing, for example one the user closed before this task
        // ran.
        if (activity.isFinishing()) {
            return;
        }
        // 首先检查用户是否是第一次启动应用程序，并使用它跳转到教程。
        if (activity.getApp().isFirstOpenApp()) {
            ActivityNavigator.startActivity(activity, GuideActivity.class);
            SplashActivity.finishSelf(activity);
            return;
        }
        // The ad info is copied onto the activity first, because SplashImageLoadListener reads the
        // keep value from there.
        SplashActivity.setAdInfo(activity, activity.getApp().getAdInfo());
        if (SplashActivity.getAdInfo(activity) != null) {
            SplashActivity.showAd(activity);
            return;
        }
        SplashActivity.openMain(activity);

    }
}
