/*
 * Confirmation-dialog listener that closes the signing page on yes only when the activity reports
 * a successful signing. Otherwise the yes answer has no effect.
 */
package app.ralsadex;

import com.share.kouxiaoer.ui.main.home.child_health.SigningBankCardActivity;

import app.dialog.ConfirmListener;

public class ConditionalConfirmListener implements ConfirmListener {
    public final SigningBankCardActivity activity;

    public ConditionalConfirmListener(SigningBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        if (SigningBankCardActivity.isSigningSuccess(activity)) {
            SigningBankCardActivity.closeSigningPage(activity);
        }
    }
}
