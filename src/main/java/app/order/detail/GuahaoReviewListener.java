package app.order.detail;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;

/**
 * Yes asks the presenter to review the order under its order number. No sends nothing.
 */
public class GuahaoReviewListener implements ConfirmCancelListener {

    public final OrderDetailGuahaoActivity activity;

    public GuahaoReviewListener(OrderDetailGuahaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailPresenter2 presenter = activity.getPresenter();
        OrderDetailGuahaoActivity act = activity;
        presenter.reviewOrder(act, OrderDetailGuahaoActivity.getOrderNo(act));
    }

    @Override
    public void onClickNo() {

    }
}
