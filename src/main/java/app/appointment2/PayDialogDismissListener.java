/*
 * Runs when the pay-type dialog closes. If no payment was started, the activity gets result -2
 * through handlePayResultFor. In every case the activity's stored dialog reference is set back to
 * null.
 */
package app.appointment2;

import android.content.DialogInterface;

import com.share.kouxiaoer.ui.main.appointment.TipGuahaoDetailActivity;

public class PayDialogDismissListener implements DialogInterface.OnDismissListener {

    public final TipGuahaoDetailActivity activity;

    public PayDialogDismissListener(TipGuahaoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The in-progress flag is set by PayTypeSelectListener before a payment starts, so a
        // confirmed pay type skips this branch.
        if (!TipGuahaoDetailActivity.isPayInProgress(activity)) {
            TipGuahaoDetailActivity.handlePayResultFor(activity, -2);
        }
        TipGuahaoDetailActivity.setPayTypeDialog(activity, null);
    }
}
