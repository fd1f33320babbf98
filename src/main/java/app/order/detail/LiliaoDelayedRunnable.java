/*
 * Runnable that, when run, asks the presenter to checkRefund for the order number unless the
 * activity is already finishing, so a run after the screen closes makes no request.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;

/**
 * 延时回调，页面未关闭时查询订单状态
 */
public class LiliaoDelayedRunnable implements Runnable {

    public final OrderDetailLiliaoActivity activity;

    public LiliaoDelayedRunnable(OrderDetailLiliaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.getPresenter().checkRefund(activity, OrderDetailLiliaoActivity.getOrderNo(activity));
        }
    }
}
