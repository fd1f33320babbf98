/*
 * Yes on a confirm-cancel dialog asks the activity's presenter to cancel the guahao order, named
 * by its order number, and No sends nothing.
 */
package app.order.detail;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;

public class GuahaoConfirmListener2 implements ConfirmCancelListener {

    public final OrderDetailGuahaoActivity activity;

    public GuahaoConfirmListener2(OrderDetailGuahaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailPresenter2 presenter = activity.getPresenter();
        presenter.cancelOrder(activity, OrderDetailGuahaoActivity.getOrderNo(activity));
    }

    @Override
    public void onClickNo() {

    }
}
