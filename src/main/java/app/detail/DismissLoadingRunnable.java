/*
 * Runnable that hides the hosting WebActivity's loading dialog, with no check on whether the
 * activity is finishing.
 */
package app.detail;

import com.share.kouxiaoer.ui.web.WebActivity;

public class DismissLoadingRunnable implements Runnable {
    public final WebActivity.JsBridge owner;

    public DismissLoadingRunnable(WebActivity.JsBridge owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.dismissLoadingDialog();
    }
}
