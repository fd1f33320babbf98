package app.order.detail;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

/**
 * Yes applies for the refund under getFuzhenId, not the order number the other order types use; No does nothing.
 */
public class ZixunConfirmListener implements ConfirmCancelListener {

    public final OrderDetailZixunActivity activity;

    public ZixunConfirmListener(OrderDetailZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        ConsultOrderPresenter presenter = activity.getPresenter();
        presenter.applyRefund(activity, OrderDetailZixunActivity.getFuzhenId(activity));
    }

    @Override
    public void onClickNo() {

    }
}
