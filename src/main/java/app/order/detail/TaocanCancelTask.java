/*
 * Runnable that asks the OrderDetailTaocanActivity's presenter to query the payment result for the
 * activity's order number, and skips the query once the activity is finishing.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailTaocanActivity;

public class TaocanCancelTask implements Runnable {
    public final OrderDetailTaocanActivity activity;

    public TaocanCancelTask(OrderDetailTaocanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.getPresenter().queryPayResult(activity, OrderDetailTaocanActivity.getOrderNo(activity));
        }
    }
}
