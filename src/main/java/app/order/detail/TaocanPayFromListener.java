/*
 * On WxPayHelper's success callback, writes a fixed tag to the static WXPayEntryActivity.payFrom,
 * and onFailure leaves it unchanged. Because the field is static, it holds whichever tag any
 * listener wrote last.
 */
package app.order.detail;

import app.pay.WxPayHelper;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailTaocanActivity;
import com.share.kouxiaoer.wxapi.WXPayEntryActivity;

/**
 * 记录微信支付来源：套餐订单详情
 */
public class TaocanPayFromListener implements WxPayHelper.WxPayCallback {

    public final OrderDetailTaocanActivity activity;

    public TaocanPayFromListener(OrderDetailTaocanActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess() {
        WXPayEntryActivity.payFrom = "pay_from_order_detail_taocan";
    }

    @Override
    public void onFailure() {

    }
}
