package app.ui.listeners;

import com.share.kouxiaoer.ui.SplashActivity;

import io.reactivex.functions.Consumer;

/**
 * Answer to the splash permission request: granted or not, the splash goes on with the version
 * check.
 */
public class PermissionListener implements Consumer<Boolean> {
    public final SplashActivity activity;

    public PermissionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean granted) {
        SplashActivity.doCheckVersion(activity);
    }
}
