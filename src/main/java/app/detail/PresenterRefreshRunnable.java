/*
 * Runnable that asks the presenter to query the pay result for the activity's current order
 * number, skipped once the activity is finishing.
 */
package app.detail;

import com.share.kouxiaoer.ui.web.WebActivity;

public class PresenterRefreshRunnable implements Runnable {
    public final WebActivity activity;

    public PresenterRefreshRunnable(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.getPresenter().queryPayResult(activity,
                    WebActivity.getOrderNo(activity));
        }
    }
}
