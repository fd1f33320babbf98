/*
 * Relays Alipay results to WebActivity. Result status 6001 is reported as -2, any other failure as
 * -1 with the raw result, and success triggers the activity's delayed finish.
 */
package app.detail;

import android.text.TextUtils;

import com.share.kouxiaoer.ui.web.WebActivity;

import app.pay.AlipayPayHelper;

public class AliPayResultListener implements AlipayPayHelper.AlipayPayCallback {
    public final WebActivity activity;

    public AliPayResultListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String resultStatus, String result, String msg) {
        // TextUtils.equals is null-safe, so a null status falls to the failure branch.
        if (TextUtils.equals(resultStatus, "6001")) {
            //取消支付
            WebActivity.notifyPayStatusFor(activity, -2);
        } else {
            //其它状态值则为支付失败
            WebActivity.dispatchPayStatus(activity, -1, result);
        }
    }

    @Override
    public void onSuccess(String resultStatus, String result, String msg) {
        WebActivity.callFinishWithDelay(activity);
    }
}
