/*
 * Handles the WeChat pay request result. Failure reports status -1 to the page, while success only
 * sets the static WXPayEntryActivity.payFrom to "pay_from_h5" and reports nothing here.
 */
package app.detail;

import com.share.kouxiaoer.ui.web.WebActivity;
import com.share.kouxiaoer.wxapi.WXPayEntryActivity;

import app.pay.WxPayHelper;

public class PayResultListener implements WxPayHelper.WxPayCallback {
    public final WebActivity activity;

    public PayResultListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        WebActivity.notifyPayStatusFor(activity, -1);
    }

    @Override
    public void onSuccess() {
        WXPayEntryActivity.payFrom = "pay_from_h5";
    }
}
