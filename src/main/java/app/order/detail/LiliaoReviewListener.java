package app.order.detail;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;

/**
 * Yes sends applyLiliaoRefund with the order number, the same request LiliaoConfirmListener2 makes. No
 * sends nothing.
 */
public class LiliaoReviewListener implements ConfirmCancelListener {

    public final OrderDetailLiliaoActivity activity;

    public LiliaoReviewListener(OrderDetailLiliaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        LiliaoOrderPresenter presenter = activity.getPresenter();
        presenter.applyLiliaoRefund(activity, OrderDetailLiliaoActivity.getOrderNo(activity));
    }

    @Override
    public void onClickNo() {

    }
}
