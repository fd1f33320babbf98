package app.ui.listeners;

import app.dialog.ConfirmCancelListener;
import app.util.ActivityNavigator;

import com.share.kouxiaoer.entity.resp.main.AppVersion;
import com.share.kouxiaoer.ui.MainActivity;

/**
 * Answer to the forced update prompt of the main screen: yes opens the update, no leaves the app.
 */
public class UpdateDialogListener implements ConfirmCancelListener {
    public final MainActivity activity;
    public final AppVersion version;

    public UpdateDialogListener(MainActivity activity, AppVersion version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void onClickYes() {
        ActivityNavigator.goToUpdate(activity);
    }

    @Override
    public void onClickNo() {
        if (version.isForce()) {
            activity.getApp().exitApp(true);
        }
    }
}
