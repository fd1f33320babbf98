/*
 * After a WeChat pay success, sets the static WXPayEntryActivity.payFrom to this screen's own tag,
 * replacing any tag another listener left there. Failure leaves it as it was.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;
import com.share.kouxiaoer.wxapi.WXPayEntryActivity;

import app.pay.WxPayHelper;

public class ZixunWxPayListener implements WxPayHelper.WxPayCallback {

    public final OrderDetailZixunActivity activity;

    public ZixunWxPayListener(OrderDetailZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        WXPayEntryActivity.payFrom = "pay_from_order_detail_fuzhen";
    }

    @Override
    public void onFailure() {
    }
}
