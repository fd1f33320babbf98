/*
 * On WxPayHelper's success callback, writes a fixed tag to the static WXPayEntryActivity.payFrom,
 * and onFailure leaves it unchanged. Because the field is static, it holds whichever tag any
 * listener wrote last.
 */
package app.order.detail;

import app.pay.WxPayHelper;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;
import com.share.kouxiaoer.wxapi.WXPayEntryActivity;

/**
 * 记录微信支付来源：药品订单详情
 */
public class YaopinPayFromListener implements WxPayHelper.WxPayCallback {

    public final OrderDetailYaopinActivity activity;

    public YaopinPayFromListener(OrderDetailYaopinActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess() {
        WXPayEntryActivity.payFrom = "pay_from_order_detail_yaopin";
    }

    @Override
    public void onFailure() {

    }
}
