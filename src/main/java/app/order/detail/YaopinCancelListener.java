/*
 * Confirm-dialog listener whose yes action hands the medicine order detail activity to that
 * activity's static closeActivityOf.
 */
package app.order.detail;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;

public class YaopinCancelListener implements ConfirmListener {
    public final OrderDetailYaopinActivity activity;

    public YaopinCancelListener(OrderDetailYaopinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailYaopinActivity.closeActivityOf(activity);
    }
}
