package app.order.detail;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity;

/**
 * Two-button dialog listener. "Yes" calls applyRefund for the activity's current order, and "no"
 * does nothing.
 */
public class YanghuConfirmListener implements ConfirmCancelListener {
    public final OrderDetailYanghuActivity activity;

    public YanghuConfirmListener(OrderDetailYanghuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        activity.getPresenter().applyRefund(activity, OrderDetailYanghuActivity.getOrderNo(activity));
    }

    @Override
    public void onClickNo() {}
}
