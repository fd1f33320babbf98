/*
 * WeChat pay callback for the Guahao order screen: a success writes this screen's tag into the
 * static WXPayEntryActivity.payFrom field, and a failure does nothing, leaving that field as it
 * was.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;
import com.share.kouxiaoer.wxapi.WXPayEntryActivity;

import app.pay.WxPayHelper;

/**
 * 挂号费用微信支付回调
 */
public class GuahaoWxPayListener implements WxPayHelper.WxPayCallback {

    public final OrderDetailGuahaoActivity activity;

    public GuahaoWxPayListener(OrderDetailGuahaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        WXPayEntryActivity.payFrom = "pay_from_order_detail_guahao";
    }

    @Override
    public void onFailure() {

    }
}
