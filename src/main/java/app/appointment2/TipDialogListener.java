/*
 * Alipay result callback for the appointment detail screen. Failure goes to the activity's
 * pay-result handler, and success makes the activity reload after payment.
 */
package app.appointment2;

import com.share.kouxiaoer.ui.main.appointment.TipGuahaoDetailActivity;

import app.pay.AlipayPayHelper;

public class TipDialogListener implements AlipayPayHelper.AlipayPayCallback {
    public final TipGuahaoDetailActivity activity;

    public TipDialogListener(TipGuahaoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String apiVersion, String url, String orderInfo) {
        // Every failure is reported with the same code, -1, whatever arguments arrive.
        TipGuahaoDetailActivity.handlePayResultFor(activity, -1);
    }

    @Override
    public void onSuccess(String apiVersion, String url, String orderInfo) {
        TipGuahaoDetailActivity.reloadAfterPayFor(activity);
    }
}
