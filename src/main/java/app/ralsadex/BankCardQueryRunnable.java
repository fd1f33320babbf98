/*
 * Deferred task that asks the presenter for the deduction record of one order number, unless the
 * activity is already finishing when the task runs.
 */
package app.ralsadex;

import com.share.kouxiaoer.ui.main.home.child_health.SigningBankCardActivity;

public class BankCardQueryRunnable implements Runnable {
    public final SigningBankCardActivity activity;
    public final String orderNo;

    public BankCardQueryRunnable(SigningBankCardActivity activity, String orderNo) {
        this.activity = activity;
        this.orderNo = orderNo;
    }

    @Override
    public void run() {
        // A task that runs late on a closing page sends no request.
        if (!activity.isFinishing()) {
            activity.getPresenter().getDeductionRecordDetail(activity, orderNo);
        }
    }
}
