/*
 * Runnable that reloads the medicine order detail when it runs later. It reads the order number
 * from the activity at run time, not when the runnable is built.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;

public class YaopinDelayedRefresh implements Runnable {
    public final OrderDetailYaopinActivity activity;

    public YaopinDelayedRefresh(OrderDetailYaopinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A finishing activity is skipped, so no refresh request starts for a screen that is
        // closing.
        if (!activity.isFinishing()) {
            activity.getPresenter().refreshOrderDetail(activity, OrderDetailYaopinActivity.orderNoOf(activity));
        }
    }
}
