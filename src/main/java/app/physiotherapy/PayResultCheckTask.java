/*
 * Runnable that asks the activity's presenter to query the payment result for the activity's
 * current pay id.
 */
package app.physiotherapy;

import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyActionPayActivity;

/**
 * 页面未关闭时检查支付结果
 */
public class PayResultCheckTask implements Runnable {

    public final PhysiotherapyActionPayActivity activity;

    public PayResultCheckTask(PhysiotherapyActionPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A finishing activity is skipped, so no query starts for a page that is closing.
        if (!activity.isFinishing()) {
            activity.getPresenter()
                    .queryPayResult(activity, PhysiotherapyActionPayActivity.getPayId(activity));
        }
    }
}
