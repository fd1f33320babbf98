/*
 * WeChat pay callback. On success it only writes "pay_from_order_detail_yanghu" into
 * WXPayEntryActivity's static payFrom field, the same field LiliaoWxPayListener writes. Failure
 * does nothing.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity;
import com.share.kouxiaoer.wxapi.WXPayEntryActivity;

import app.pay.WxPayHelper;

public class YanghuWxPayListener implements WxPayHelper.WxPayCallback {
    public final OrderDetailYanghuActivity activity;

    public YanghuWxPayListener(OrderDetailYanghuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        WXPayEntryActivity.payFrom = "pay_from_order_detail_yanghu";
    }

    @Override
    public void onFailure() {

    }
}
