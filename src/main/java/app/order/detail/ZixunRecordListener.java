package app.order.detail;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

/**
 * Yes cancels the order under the fuzhen id (the record id), not the order number. No sends nothing.
 */
public class ZixunRecordListener implements ConfirmCancelListener {

    public final OrderDetailZixunActivity activity;

    public ZixunRecordListener(OrderDetailZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        ConsultOrderPresenter presenter = activity.getPresenter();
        presenter.cancelOrder(activity, OrderDetailZixunActivity.getFuzhenId(activity));
    }

    @Override
    public void onClickNo() {

    }
}
