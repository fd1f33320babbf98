package app.order.detail;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;

/**
 * Yes asks for the refund deduction fee of the order (by its id). No sends nothing.
 */
public class GuahaoReviewListener implements ConfirmCancelListener {

    public final OrderDetailGuahaoActivity activity;

    public GuahaoReviewListener(OrderDetailGuahaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailPresenter2 presenter = activity.getPresenter();
        presenter.requestRefundDeduction(activity, OrderDetailGuahaoActivity.getOrderId(activity));
    }

    @Override
    public void onClickNo() {

    }
}
