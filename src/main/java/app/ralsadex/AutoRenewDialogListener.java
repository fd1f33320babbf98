/*
 * When the user confirms the exit dialog, closes the given activity through its static
 * closeActivity helper.
 */
package app.ralsadex;

import app.dialog.ConfirmListener;
import com.share.kouxiaoer.ui.main.home.child_health.AutoRenewActivity;

/**
 * 退出确认
 */
public class AutoRenewDialogListener implements ConfirmListener {
    public final AutoRenewActivity activity;
    public AutoRenewDialogListener(AutoRenewActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClickYes() {
        AutoRenewActivity.closeActivity(activity);
    }
}
