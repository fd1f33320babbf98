/*
 * Alipay result callback for OrderDetailYanghuActivity. Failure sets the pay status to -1, and
 * success waits for the pay result through waitForPayResultOf. The orderId, orderParam and sign
 * arguments are not read.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity;

import app.pay.AlipayPayHelper;

public class YanghuRefundListener implements AlipayPayHelper.AlipayPayCallback {
    public final OrderDetailYanghuActivity activity;

    public YanghuRefundListener(OrderDetailYanghuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String orderId, String orderParam, String sign) {
        OrderDetailYanghuActivity.setPayStatus(activity, -1);
    }

    @Override
    public void onSuccess(String orderId, String orderParam, String sign) {
        OrderDetailYanghuActivity.waitForPayResultOf(activity);
    }
}
