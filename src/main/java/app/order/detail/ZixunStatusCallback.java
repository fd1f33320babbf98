/*
 * Alipay payment callback for a zixun order: failure goes to handlePayFailure with -1, and success
 * reloads the order through reloadOrder.
 */
package app.order.detail;

import app.pay.AlipayPayHelper;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

public class ZixunStatusCallback implements AlipayPayHelper.AlipayPayCallback {

    public final OrderDetailZixunActivity activity;

    public ZixunStatusCallback(OrderDetailZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String ziLastNo, String resultStatus, String memo) {
        // The three values Alipay reports are not passed on; only the fixed -1 reaches the
        // activity.
        OrderDetailZixunActivity.handlePayFailure(activity, -1);
    }

    @Override
    public void onSuccess(String ziLastNo, String resultStatus, String memo) {
        OrderDetailZixunActivity.reloadOrder(activity);
    }
}
