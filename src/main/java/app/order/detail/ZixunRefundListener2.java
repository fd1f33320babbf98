/*
 * Confirm-or-cancel listener that applies for a consultation refund on yes and does nothing on no.
 */
package app.order.detail;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

public class ZixunRefundListener2 implements ConfirmCancelListener {
    public final OrderDetailZixunActivity activity;

    public ZixunRefundListener2(OrderDetailZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // The refund is requested with the activity's fuzhen id, not its order number.
        activity.getPresenter().applyRefund(activity, OrderDetailZixunActivity.getFuzhenId(activity));
    }

    @Override
    public void onClickNo() {
    }
}
