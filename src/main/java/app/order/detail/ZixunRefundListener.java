package app.order.detail;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

/**
 * Yes requests a refund under the order number. Unlike the Guahao and Yanghu listeners, it leaves
 * the refund button visible.
 */
public class ZixunRefundListener implements ConfirmListener {

    public final OrderDetailZixunActivity activity;

    public ZixunRefundListener(OrderDetailZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        ConsultationPresenter presenter = activity.getPresenter();
        OrderDetailZixunActivity act = activity;
        presenter.applyRefund(act, OrderDetailZixunActivity.getOrderNo(act));
    }
}
