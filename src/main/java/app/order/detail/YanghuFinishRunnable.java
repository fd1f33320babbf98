/*
 * When run, asks the presenter to queryPayResult for the Yanghu order number unless the activity
 * is already finishing, so a late run after closing sends no query.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity;

/**
 * 延时回调，页面未关闭时查询订单状态
 */
public class YanghuFinishRunnable implements Runnable {

    public final OrderDetailYanghuActivity activity;

    public YanghuFinishRunnable(OrderDetailYanghuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.getPresenter().queryPayResult(activity, OrderDetailYanghuActivity.getOrderNo(activity));
        }
    }
}
