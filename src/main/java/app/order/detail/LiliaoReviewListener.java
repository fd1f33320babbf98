package app.order.detail;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;

/**
 * Yes sends confirmOrder with the order number, the same request LiliaoConfirmListener2 makes. No
 * sends nothing.
 */
public class LiliaoReviewListener implements ConfirmCancelListener {

    public final OrderDetailLiliaoActivity activity;

    public LiliaoReviewListener(OrderDetailLiliaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        LiliaoDetailPresenter presenter = activity.getPresenter();
        OrderDetailLiliaoActivity act = activity;
        presenter.confirmOrder(act, OrderDetailLiliaoActivity.getOrderNo(act));
    }

    @Override
    public void onClickNo() {

    }
}
