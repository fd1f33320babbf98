/*
 * Confirm-dialog listener that, on Yes, ends the detail screen through
 * TipGuahaoDetailActivity.finishFromCancel.
 */
package app.appointment2;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.appointment.TipGuahaoDetailActivity;

public class TipGuahaoUnbookListener implements ConfirmListener {

    public final TipGuahaoDetailActivity activity;

    public TipGuahaoUnbookListener(TipGuahaoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        TipGuahaoDetailActivity.finishFromCancel(activity);
    }
}
