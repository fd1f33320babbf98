package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;

import app.dialog.ConfirmCancelListener;

public class YaopinPayConfirmListener implements ConfirmCancelListener {

    public final OrderDetailYaopinActivity activity;

    public YaopinPayConfirmListener(OrderDetailYaopinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // Confirms with the logistics id, unlike YaopinConfirmCancelListener. Cancel does nothing.
        activity.getPresenter().confirmOrder(activity, OrderDetailYaopinActivity.logisticsIdOf(activity));
    }

    @Override
    public void onClickNo() {
    }
}
