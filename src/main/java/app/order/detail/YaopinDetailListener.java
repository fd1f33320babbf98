/*
 * Links a confirm dialog to the medicine order detail activity whose presenter handles the reload.
 */
package app.order.detail;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;

public class YaopinDetailListener implements ConfirmListener {
    public final OrderDetailYaopinActivity activity;

    public YaopinDetailListener(OrderDetailYaopinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // Confirming reloads the detail of this activity's order number.
        activity.getPresenter().fetchOrderDetail(activity, OrderDetailYaopinActivity.orderNoOf(activity));
    }
}
