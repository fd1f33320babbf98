/*
 * Receives the Alipay outcome for ChoosePhysiotherapistNextActivity. Success starts the activity's
 * loading-and-finish step; failure reports pay status -1 through dispatchPayStatus.
 */
package app.physiotherapy;

import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePhysiotherapistNextActivity;

import app.pay.AlipayPayHelper;

public class ChoosePhysiotherapistNextPayResultListener implements AlipayPayHelper.AlipayPayCallback {
    public final ChoosePhysiotherapistNextActivity activity;

    public ChoosePhysiotherapistNextPayResultListener(ChoosePhysiotherapistNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, String memo, String resultStatus) {
        // The result, memo and resultStatus strings are not examined here; every success callback
        // leads to the same step.
        ChoosePhysiotherapistNextActivity.triggerLoadingAndFinish(activity);
    }

    @Override
    public void onFailure(String result, String memo, String resultStatus) {
        ChoosePhysiotherapistNextActivity.dispatchPayStatus(activity, -1);
    }
}
