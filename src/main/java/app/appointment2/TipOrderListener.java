/*
 * Confirm listener for the appointment detail screen. On yes, it opens the user's order list in
 * MyOrderActivity and then calls the detail activity's finishFromTimer.
 */
package app.appointment2;

import com.share.kouxiaoer.ui.main.appointment.TipGuahaoDetailActivity;
import com.share.kouxiaoer.ui.main.my.MyOrderActivity;

import app.dialog.ConfirmListener;
import app.util.ActivityNavigator;

public class TipOrderListener implements ConfirmListener {
    public final TipGuahaoDetailActivity activity;

    public TipOrderListener(TipGuahaoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // 进入我的订单
        ActivityNavigator.open(activity, MyOrderActivity.class);
        // Runs only after the order screen has been started.
        TipGuahaoDetailActivity.finishFromTimer(activity);
    }
}
