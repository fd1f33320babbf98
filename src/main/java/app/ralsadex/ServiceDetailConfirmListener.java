/*
 * When the one-button dialog is confirmed, calls the static ServiceDetailActivity.closeActivity on
 * the stored activity.
 */
package app.ralsadex;

import com.share.kouxiaoer.ui.main.home.child_health.ServiceDetailActivity;

import app.dialog.ConfirmListener;

public class ServiceDetailConfirmListener implements ConfirmListener {
    public final ServiceDetailActivity activity;

    public ServiceDetailConfirmListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        ServiceDetailActivity.closeActivity(activity);
    }
}
