/*
 * Runnable that calls the presenter's queryMergePayResult with the activity's selected ids as they
 * stand when it runs. It does nothing once the activity is finishing.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.MyOrderMergePayContentActivity;

public class MergePayTask implements Runnable {
    public final MyOrderMergePayContentActivity activity;

    public MergePayTask(MyOrderMergePayContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.getPresenter().queryMergePayResult(activity, MyOrderMergePayContentActivity.getSelectedIds(activity));
        }
    }
}
