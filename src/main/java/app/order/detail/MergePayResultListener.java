/*
 * Reacts to the Alipay result on the merged-pay screen and ignores the JSON, code and message it
 * receives. A failure passes -1 to handlePayStatus, and a success calls finishWithResult on the
 * activity.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.MyOrderMergePayContentActivity;

import app.pay.AlipayPayHelper;

public class MergePayResultListener implements AlipayPayHelper.AlipayPayCallback {

    public final MyOrderMergePayContentActivity activity;

    public MergePayResultListener(MyOrderMergePayContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String resultJson, String resultCode, String message) {
        MyOrderMergePayContentActivity.handlePayStatus(activity, -1);
    }

    @Override
    public void onSuccess(String resultJson, String resultCode, String message) {
        MyOrderMergePayContentActivity.finishWithResult(activity);
    }
}
