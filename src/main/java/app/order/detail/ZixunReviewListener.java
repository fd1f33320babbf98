package app.order.detail;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

/**
 * Yes sends applyRefund under the fuzhen id, the same request ZixunConfirmListener makes. No
 * sends nothing.
 */
public class ZixunReviewListener implements ConfirmCancelListener {

    public final OrderDetailZixunActivity activity;

    public ZixunReviewListener(OrderDetailZixunActivity activity) {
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
