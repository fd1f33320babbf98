package app.order.detail;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;

/**
 * Yes applies for the refund the fee dialog asks about, by the order id, as a refund with no fee
 * does. No sends nothing.
 */
public class GuahaoStatusListener implements ConfirmCancelListener {

    public final OrderDetailGuahaoActivity activity;

    public GuahaoStatusListener(OrderDetailGuahaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailPresenter2 presenter = activity.getPresenter();
        presenter.applyRefund(activity, OrderDetailGuahaoActivity.getOrderId(activity));
    }

    @Override
    public void onClickNo() {

    }
}
