/*
 * Relays the AlipayPayHelper result to OrderDetailYaopinActivity: success calls delayedFinishOf,
 * and failure calls applyPayStatusOf with the fixed value -1. Neither path reads resultStatus,
 * resultMemo or result, so only which callback fires matters.
 */
package app.order.detail;

import app.pay.AlipayPayHelper;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;

/**
 * 支付结果回调（药品）
 */
public class YaopinPayResultListener implements AlipayPayHelper.AlipayPayCallback {


    public final OrderDetailYaopinActivity activity;

    public YaopinPayResultListener(OrderDetailYaopinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String resultStatus, String resultMemo, String result) {
        OrderDetailYaopinActivity.delayedFinishOf(activity);
    }

    @Override
    public void onFailure(String resultStatus, String resultMemo, String result) {
        OrderDetailYaopinActivity.applyPayStatusOf(activity, -1);
    }

}
