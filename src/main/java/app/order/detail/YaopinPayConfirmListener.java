/*
 * Confirm/cancel listener on the Yaopin order screen. The logistics id it passes on is read from
 * the activity when yes is pressed, not when the listener is built.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;

import app.dialog.ConfirmCancelListener;

public class YaopinPayConfirmListener implements ConfirmCancelListener {

    public final OrderDetailYaopinActivity activity;

    public YaopinPayConfirmListener(OrderDetailYaopinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // Applies for the express-fee refund with the logistics id. Cancel does nothing.
        activity.getPresenter().applyKuaidiRefund(activity, OrderDetailYaopinActivity.logisticsIdOf(activity));
    }

    @Override
    public void onClickNo() {
    }
}
