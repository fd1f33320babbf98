package app.ui.listeners;

import com.peldevex.lib_common.view.CountDownProgressView;
import com.share.kouxiaoer.ui.SplashActivity;

/**
 * Splash ad countdown: when the ring is full the main screen opens.
 */
public class CountDownListener implements CountDownProgressView.OnProgressListener {
    public final SplashActivity activity;

    public CountDownListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        if (progress >= 100) {
            SplashActivity.openMain(activity);
        }
    }
}
