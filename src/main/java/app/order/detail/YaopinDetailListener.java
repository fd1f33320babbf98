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
        // Confirming sends a confirm request for this activity's order number.
        activity.getPresenter().confirmOrder(activity, OrderDetailYaopinActivity.orderNoOf(activity));
    }
}
