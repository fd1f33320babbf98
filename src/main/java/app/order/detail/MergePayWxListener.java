/*
 * After a WeChat pay success, stores "merge_pay_from_order" in the static
 * WXPayEntryActivity.payFrom. That static is shared with the other WeChat listeners here, so the
 * tag of the last writer stays. Failure changes nothing.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.MyOrderMergePayContentActivity;
import com.share.kouxiaoer.wxapi.WXPayEntryActivity;

import app.pay.WxPayHelper;

public class MergePayWxListener implements WxPayHelper.WxPayCallback {

    public final MyOrderMergePayContentActivity activity;

    public MergePayWxListener(MyOrderMergePayContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        WXPayEntryActivity.payFrom = "merge_pay_from_order";
    }

    @Override
    public void onFailure() {
    }
}
