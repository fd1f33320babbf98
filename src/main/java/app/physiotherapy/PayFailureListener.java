/*
 * Alipay result callback for the pay page: failure calls callPayFinished with -1, and success
 * calls callFinishAfterDelay. The resultStatus, memo and result strings are ignored in both cases.
 */
package app.physiotherapy;

import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyActionPayActivity;

import app.pay.AlipayPayHelper;

/**
 * 支付宝支付回调
 */

public class PayFailureListener implements AlipayPayHelper.AlipayPayCallback {
    public final PhysiotherapyActionPayActivity activity;

    public PayFailureListener(PhysiotherapyActionPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String resultStatus, String memo, String result) {
        PhysiotherapyActionPayActivity.callPayFinished(activity, -1);
    }

    @Override
    public void onSuccess(String resultStatus, String memo, String result) {
        PhysiotherapyActionPayActivity.callFinishAfterDelay(activity);
    }
}
