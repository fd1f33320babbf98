/*
 * Confirm handler for the payment-timeout dialog. On yes it closes the PhysiotherapyPayActivity
 * reached through the countdown listener that created it.
 */
package app.physiotherapy;

import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyPayActivity;

import app.dialog.ConfirmListener;

public class PhysiotherapyPayTimeoutConfirm implements ConfirmListener {
    public final PhysiotherapyPayCountdownListener countdownListener;

    public PhysiotherapyPayTimeoutConfirm(PhysiotherapyPayCountdownListener listener) {
        this.countdownListener = listener;
    }

    @Override
    public void onClickYes() {
        PhysiotherapyPayActivity.closeActivity(countdownListener.activity);
    }
}
