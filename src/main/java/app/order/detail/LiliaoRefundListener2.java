/*
 * Alipay result callback for OrderDetailLiliaoActivity. On failure it calls handlePayStatus with
 * -1; on success it calls showSuccessAndFinish. Neither path reads the orderId, orderParam or sign
 * arguments.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;

import app.pay.AlipayPayHelper;

public class LiliaoRefundListener2 implements AlipayPayHelper.AlipayPayCallback {
    public final OrderDetailLiliaoActivity activity;

    public LiliaoRefundListener2(OrderDetailLiliaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String orderId, String orderParam, String sign) {
        OrderDetailLiliaoActivity.handlePayStatus(activity, -1);
    }

    @Override
    public void onSuccess(String orderId, String orderParam, String sign) {
        OrderDetailLiliaoActivity.showSuccessAndFinish(activity);
    }
}
