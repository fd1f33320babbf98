/*
 * Confirmation-dialog listener: when the user answers yes, it closes the bank-card signing page
 * through the activity's back-navigation helper.
 */
package app.ralsadex;

import com.share.kouxiaoer.ui.main.home.child_health.SigningBankCardActivity;

import app.dialog.ConfirmListener;

public class BackConfirmListener implements ConfirmListener {

    public final SigningBankCardActivity activity;

    public BackConfirmListener(SigningBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        SigningBankCardActivity.closeSigningPageOnBack(activity);
    }
}
