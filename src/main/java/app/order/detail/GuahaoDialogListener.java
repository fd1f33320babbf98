/*
 * Alipay result callback for one OrderDetailGuahaoActivity: a failure reports pay status -1
 * through handlePayStatus, and a success hands the activity to finishAfterPay.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;

import app.pay.AlipayPayHelper;

/**
 * 挂号费支付宝支付处理器
 */
public class GuahaoDialogListener implements AlipayPayHelper.AlipayPayCallback {

    public final OrderDetailGuahaoActivity activity;

    public GuahaoDialogListener(OrderDetailGuahaoActivity activity) {
        this.activity = activity;
    }

    /**
     * The trade number, subject and body are ignored; only the stored activity is used.
     */
    @Override
    public void onFailure(String out_trade_no, String subject, String body) {
        OrderDetailGuahaoActivity.handlePayStatus(activity, -1);
    }

    @Override
    public void onSuccess(String out_trade_no, String subject, String body) {
        OrderDetailGuahaoActivity.finishAfterPay(activity);
    }
}
