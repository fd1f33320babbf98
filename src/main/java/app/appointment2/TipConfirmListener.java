/*
 * Single-button confirm listener. On yes, it calls the appointment detail activity's static
 * finishFromDialog, with no other effect.
 */
package app.appointment2;

import com.share.kouxiaoer.ui.main.appointment.TipGuahaoDetailActivity;

import app.dialog.ConfirmListener;

public class TipConfirmListener implements ConfirmListener {
    public final TipGuahaoDetailActivity activity;

    public TipConfirmListener(TipGuahaoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        TipGuahaoDetailActivity.finishFromDialog(activity);
    }
}
