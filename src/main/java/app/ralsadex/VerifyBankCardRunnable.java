/*
 * Deferred task that asks the activity's presenter to load the deduction record for the stored
 * bank card number when it runs, and skips the call if the activity is already finishing.
 */
package app.ralsadex;

import com.share.kouxiaoer.ui.main.home.child_health.SigningProductActivity;

public class VerifyBankCardRunnable implements Runnable {
    public final SigningProductActivity activity;
    public final String bankCardNo;

    public VerifyBankCardRunnable(SigningProductActivity activity, String bankCardNo) {
        this.activity=activity;
        this.bankCardNo=bankCardNo;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.getPresenter().loadDeductionRecord(activity, bankCardNo);
        }
    }
}
