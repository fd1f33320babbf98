/*
 * Confirm/cancel listener on the appointment detail screen. Yes asks the presenter to cancel the
 * appointment whose id the activity holds, and no does nothing.
 */
package app.appointment2;

import com.share.kouxiaoer.ui.main.appointment.TipGuahaoDetailActivity;

import app.dialog.ConfirmCancelListener;

public class TipBookListener implements ConfirmCancelListener {
    public final TipGuahaoDetailActivity activity;

    public TipBookListener(TipGuahaoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // 是
        activity.getPresenter().cancelAppointment(activity,
                TipGuahaoDetailActivity.getAppointmentId(activity));
    }

    @Override
    public void onClickNo() {

    }
}
