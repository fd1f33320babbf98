package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;

import app.dialog.ConfirmListener;

public class YaopinPayListener implements ConfirmListener {

    public final OrderDetailYaopinActivity activity;

    public YaopinPayListener(OrderDetailYaopinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // Reloads the detail of the order number read from the activity at the moment of the click.
        activity.getPresenter().fetchOrderDetail(activity, OrderDetailYaopinActivity.orderNoOf(activity));
    }
}
