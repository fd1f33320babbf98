/*
 * Receives the Alipay outcome for PhysiotherapyPayActivity. Success invokes the activity's
 * pay-success handling; failure dispatches pay status -1.
 */
package app.physiotherapy;

import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyPayActivity;

import app.pay.AlipayPayHelper;

public class PhysiotherapyPayResultListener implements AlipayPayHelper.AlipayPayCallback {

    public final PhysiotherapyPayActivity activity;

    public PhysiotherapyPayResultListener(PhysiotherapyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, String memo, String resultStatus) {
        // The Alipay result strings are not inspected; every success takes this path.
        PhysiotherapyPayActivity.invokeOnPaySuccess(activity);
    }

    @Override
    public void onFailure(String result, String memo, String resultStatus) {
        PhysiotherapyPayActivity.dispatchPayStatus(activity, -1);
    }
}
