/*
 * Confirm-cancel listener. On Yes, it asks the presenter to cancel the appointment whose id the
 * activity holds. On No, it does nothing.
 */
package app.appointment2;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.appointment.TipGuahaoDetailActivity;

public class TipGuahaoPayConfirmListener implements ConfirmCancelListener {

    public final TipGuahaoDetailActivity activity;

    public TipGuahaoPayConfirmListener(TipGuahaoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        activity.getPresenter().cancelAppointment(activity, TipGuahaoDetailActivity.getAppointmentId(activity));
    }

    @Override
    public void onClickNo() {
    }
}
