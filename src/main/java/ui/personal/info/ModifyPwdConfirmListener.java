/*
 * Acknowledging the dialog passes the captured activity to ModifyPwdActivity's static
 * closeActivity; the listener holds nothing else.
 */
package ui.personal.info;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.personal_info.ModifyPwdActivity;

/**
 * Confirming the success dialog closes the screen.
 */
public class ModifyPwdConfirmListener implements ConfirmListener {
    public final ModifyPwdActivity activity;

    public ModifyPwdConfirmListener(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        ModifyPwdActivity.closeActivity(activity);
    }
}
