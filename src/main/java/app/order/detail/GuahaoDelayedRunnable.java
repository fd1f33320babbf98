package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;

/**
 * 延时回调，页面未关闭时调用 queryPayResult
 */
public class GuahaoDelayedRunnable implements Runnable {

    public final OrderDetailGuahaoActivity activity;

    public GuahaoDelayedRunnable(OrderDetailGuahaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // No pay result query once the activity is finishing, because this runs after a delay.
        if (!activity.isFinishing()) {
            activity.getPresenter().queryPayResult(activity, OrderDetailGuahaoActivity.getOrderNo(activity));
        }
    }
}
