/*
 * Yes/no dialog listener for OrderDetailLiliaoActivity. Yes asks the presenter to
 * applyLiliaoRefund for the order number read from the activity at click time, and no does
 * nothing.
 */
package app.order.detail;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;

public class LiliaoConfirmListener implements ConfirmCancelListener {
    public final OrderDetailLiliaoActivity activity;

    public LiliaoConfirmListener(OrderDetailLiliaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        activity.getPresenter().applyLiliaoRefund(activity, OrderDetailLiliaoActivity.getOrderNo(activity));
    }

    @Override
    public void onClickNo() {}
}
