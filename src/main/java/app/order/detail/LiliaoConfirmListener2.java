package app.order.detail;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;

/**
 * Yes confirms the order under the activity's order number. No does nothing, and no request is
 * sent.
 */
public class LiliaoConfirmListener2 implements ConfirmCancelListener {

    public final OrderDetailLiliaoActivity activity;

    public LiliaoConfirmListener2(OrderDetailLiliaoActivity activity) {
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
