package app.order.detail;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;

/**
 * Yes applies for the refund of the activity's order. No does nothing, and no request is
 * sent.
 */
public class LiliaoConfirmListener2 implements ConfirmCancelListener {

    public final OrderDetailLiliaoActivity activity;

    public LiliaoConfirmListener2(OrderDetailLiliaoActivity activity) {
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
