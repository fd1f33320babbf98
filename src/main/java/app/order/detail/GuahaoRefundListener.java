/*
 * Yes on the refund dialog hides the refund button, then asks the presenter to reload the guahao
 * order detail by its order number.
 */
package app.order.detail;

import android.view.View;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;

public class GuahaoRefundListener implements ConfirmListener {

    public final OrderDetailGuahaoActivity activity;

    public GuahaoRefundListener(OrderDetailGuahaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // The button is hidden before the reload and nothing here shows it again, so it cannot be
        // tapped a second time from this screen.
        activity.tv_refund.setVisibility(View.GONE);
        OrderDetailPresenter2 presenter = activity.getPresenter();
        presenter.loadOrderDetail(activity, OrderDetailGuahaoActivity.getOrderNo(activity));
    }
}
