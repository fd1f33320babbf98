/*
 * Confirm-dialog listener whose yes button calls WebActivity.callFinishActivity for the activity.
 */
package app.detail;

import com.share.kouxiaoer.ui.web.WebActivity;

import app.dialog.ConfirmListener;

public class WebConfirmListener implements ConfirmListener {
    public final WebActivity activity;

    public WebConfirmListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        WebActivity.callFinishActivity(activity);
    }
}
