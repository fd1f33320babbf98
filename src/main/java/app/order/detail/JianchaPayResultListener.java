/*
 * Reacts to the Alipay result on the Jiancha order detail screen and ignores the result JSON, code
 * and message. A failure passes -1 to notifyPayStatus, and a success calls delayFinishFrom on the
 * activity.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailJianchaActivity;

import app.pay.AlipayPayHelper;

public class JianchaPayResultListener implements AlipayPayHelper.AlipayPayCallback {

    public final OrderDetailJianchaActivity activity;

    public JianchaPayResultListener(OrderDetailJianchaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String resultJson, String resultCode, String message) {
        OrderDetailJianchaActivity.notifyPayStatus(activity, -1);
    }

    @Override
    public void onSuccess(String resultJson, String resultCode, String message) {
        OrderDetailJianchaActivity.delayFinishFrom(activity);
    }
}
