/*
 * Dialog ConfirmListener for the pay page whose only action is yes; it differs from
 * PayCancelListener only in calling closePage instead of closeScreen.
 */
package app.physiotherapy;

import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyActionPayActivity;

import app.dialog.ConfirmListener;

public class PayRetryListener implements ConfirmListener {
    public final PhysiotherapyActionPayActivity activity;

    public PayRetryListener(PhysiotherapyActionPayActivity activity) {
        this.activity = activity;
    }

    /**
     * Yes closes the pay page through closePage.
     */
    @Override
    public void onClickYes() {
        PhysiotherapyActionPayActivity.closePage(activity);
    }
}
