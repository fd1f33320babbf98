package app.order.detail;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

/**
 * Yes reloads the order detail under the order number after a payment.
 */
public class ZixunRefundListener implements ConfirmListener {

    public final OrderDetailZixunActivity activity;

    public ZixunRefundListener(OrderDetailZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        ConsultOrderPresenter presenter = activity.getPresenter();
        presenter.loadOrderDetail(activity, OrderDetailZixunActivity.getOrderNo(activity));
    }
}
