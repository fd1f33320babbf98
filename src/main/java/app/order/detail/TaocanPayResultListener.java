/*
 * Relays the AlipayPayHelper result to OrderDetailTaocanActivity: success calls
 * callWaitForPayResult, and failure calls callHandlePayStatus with the fixed value -1. Neither
 * path reads resultStatus, resultMemo or result, so only which callback fires matters.
 */
package app.order.detail;

import app.pay.AlipayPayHelper;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailTaocanActivity;

/**
 * 支付结果回调（套餐）
 */
public class TaocanPayResultListener implements AlipayPayHelper.AlipayPayCallback {


    public final OrderDetailTaocanActivity activity;

    public TaocanPayResultListener(OrderDetailTaocanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String resultStatus, String resultMemo, String result) {
        OrderDetailTaocanActivity.callWaitForPayResult(activity);
    }

    @Override
    public void onFailure(String resultStatus, String resultMemo, String result) {
        OrderDetailTaocanActivity.callHandlePayStatus(activity, -1);
    }

}
