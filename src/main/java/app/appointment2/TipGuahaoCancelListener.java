/*
 * Confirm-dialog listener that, on Yes, flips the activity's clause-agreed flag through
 * toggleClauseAgreed.
 */
package app.appointment2;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.appointment.TipGuahaoDetailActivity;

public class TipGuahaoCancelListener implements ConfirmListener {

    public final TipGuahaoDetailActivity activity;

    public TipGuahaoCancelListener(TipGuahaoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        TipGuahaoDetailActivity.toggleClauseAgreed(activity);
    }
}
