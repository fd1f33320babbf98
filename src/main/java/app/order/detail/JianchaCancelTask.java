/*
 * Runnable that asks the OrderDetailJianchaActivity's presenter to query lab info for the
 * activity's order number, and skips the query once the activity is finishing.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailJianchaActivity;

public class JianchaCancelTask implements Runnable {
    public final OrderDetailJianchaActivity activity;

    public JianchaCancelTask(OrderDetailJianchaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.getPresenter().queryLabInfo(activity, OrderDetailJianchaActivity.getOrderNo(activity));
        }
    }
}
