/*
 * Runnable that asks the presenter to refresh the order using the activity's order number. It
 * skips the request once the activity is finishing, so a run that arrives while the screen closes
 * sends nothing.
 */
package app.appointment2;

import com.share.kouxiaoer.ui.main.appointment.TipGuahaoDetailActivity;

public class TipRefreshTask implements Runnable {
    public final TipGuahaoDetailActivity activity;

    public TipRefreshTask(TipGuahaoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.getPresenter().refreshOrder(activity, TipGuahaoDetailActivity.getOrderNo(activity));
        }
    }
}
