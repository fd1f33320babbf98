package app.order.detail;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;

/**
 * Yes asks the presenter to update the order status under its order number. No sends nothing.
 */
public class GuahaoStatusListener implements ConfirmCancelListener {

    public final OrderDetailGuahaoActivity activity;

    public GuahaoStatusListener(OrderDetailGuahaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailPresenter2 presenter = activity.getPresenter();
        presenter.applyRefund(activity, OrderDetailGuahaoActivity.getOrderNo(activity));
    }

    @Override
    public void onClickNo() {

    }
}
