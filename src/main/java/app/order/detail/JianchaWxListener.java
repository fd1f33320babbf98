/*
 * After a WeChat pay success, writes this screen's tag into the static WXPayEntryActivity.payFrom,
 * which the other WeChat listeners here overwrite with their own tags. Failure does nothing.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailJianchaActivity;
import com.share.kouxiaoer.wxapi.WXPayEntryActivity;

import app.pay.WxPayHelper;

public class JianchaWxListener implements WxPayHelper.WxPayCallback {

    public final OrderDetailJianchaActivity activity;

    public JianchaWxListener(OrderDetailJianchaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        WXPayEntryActivity.payFrom = "pay_from_order_detail_jiancha";
    }

    @Override
    public void onFailure() {
    }
}
