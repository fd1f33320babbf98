/*
 * Single-button confirm listener. On yes, it hands control back to the appointment detail activity
 * through its static finishFromCallback.
 */
package app.appointment2;

import com.share.kouxiaoer.ui.main.appointment.TipGuahaoDetailActivity;

import app.dialog.ConfirmListener;

public class TipCancelListener implements ConfirmListener {
    public final TipGuahaoDetailActivity activity;

    public TipCancelListener(TipGuahaoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        TipGuahaoDetailActivity.finishFromCallback(activity);
    }
}
