package app.order.detail;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;

/**
 * Two-button dialog listener. "Yes" calls cancelOrder with the activity's order number, and "no"
 * does nothing.
 */
public class GuahaoConfirmListener implements ConfirmCancelListener {
    public final OrderDetailGuahaoActivity activity;

    public GuahaoConfirmListener(OrderDetailGuahaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        activity.getPresenter().cancelOrder(activity, OrderDetailGuahaoActivity.getOrderNoOf(activity));
    }

    @Override
    public void onClickNo() {}
}
