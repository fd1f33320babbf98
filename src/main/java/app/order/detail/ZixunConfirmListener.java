package app.order.detail;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

/**
 * Yes confirms under getFuzhenId, not the order number the other order types use; No does nothing.
 */
public class ZixunConfirmListener implements ConfirmCancelListener {

    public final OrderDetailZixunActivity activity;

    public ZixunConfirmListener(OrderDetailZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        ConsultationPresenter presenter = activity.getPresenter();
        OrderDetailZixunActivity act = activity;
        presenter.confirmOrder(act, OrderDetailZixunActivity.getFuzhenId(act));
    }

    @Override
    public void onClickNo() {

    }
}
