package app.ui.listeners;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.SplashActivity;

/**
 * Answer to the splash error dialog of a failed version check: yes tries again, no goes on
 * without it.
 */
public class ErrorDialogListener implements ConfirmCancelListener {
    public final SplashActivity activity;

    public ErrorDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        SplashActivity.doCheckVersion(activity);
    }

    @Override
    public void onClickNo() {
        activity.scheduleSplash();
    }
}
