/*
 * WeChat pay callback. On success it only writes "pay_from_order_detail_liliao" into
 * WXPayEntryActivity's static payFrom field, shared with other screens; failure does nothing.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;
import com.share.kouxiaoer.wxapi.WXPayEntryActivity;

import app.pay.WxPayHelper;

public class LiliaoWxPayListener implements WxPayHelper.WxPayCallback {
    public final OrderDetailLiliaoActivity activity;

    public LiliaoWxPayListener(OrderDetailLiliaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        WXPayEntryActivity.payFrom = "pay_from_order_detail_liliao";
    }

    @Override
    public void onFailure() {}
}
