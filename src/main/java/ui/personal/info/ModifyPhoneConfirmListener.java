/*
 * Acknowledging the dialog passes the activity captured at construction to ModifyPhoneActivity's
 * static closeActivity; no other state is held.
 */
package ui.personal.info;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.personal_info.ModifyPhoneActivity;

/**
 * Confirming the success dialog closes the screen.
 */
public class ModifyPhoneConfirmListener implements ConfirmListener {
    public final ModifyPhoneActivity activity;

    public ModifyPhoneConfirmListener(ModifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        ModifyPhoneActivity.closeActivity(activity);
    }
}
