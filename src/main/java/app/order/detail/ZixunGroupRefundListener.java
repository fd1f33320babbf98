/*
 * Confirm-dialog listener for a consultation refund. On yes it hides the refund button and reloads
 * the order detail.
 */
package app.order.detail;

import android.view.View;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

public class ZixunGroupRefundListener implements ConfirmListener {
    public final OrderDetailZixunActivity activity;

    public ZixunGroupRefundListener(OrderDetailZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // The refund button is hidden before the reload, so it does not stay visible while the
        // detail is fetched again.
        activity.tv_refund.setVisibility(View.GONE);
        activity.getPresenter().loadOrderDetail(activity, OrderDetailZixunActivity.getOrderNo(activity));
    }
}
