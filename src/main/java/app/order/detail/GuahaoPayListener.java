package app.order.detail;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;

/**
 * Confirm-only listener. "Yes" reloads the order detail using the order number the activity currently
 * holds.
 */
public class GuahaoPayListener implements ConfirmListener {
    public final OrderDetailGuahaoActivity activity;

    public GuahaoPayListener(OrderDetailGuahaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        activity.getPresenter().loadOrderDetail(activity, OrderDetailGuahaoActivity.getOrderNo(activity));
    }
}
