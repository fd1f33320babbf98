/*
 * On confirmation, hides the activity's refund text view and then requests the order detail again
 * through the presenter for the activity's current order number.
 */
package app.order.detail;

import android.view.View;

import app.dialog.ConfirmListener;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailJianchaActivity;

/**
 * 检查点击退款
 */
public class JianchaRefundConfirm implements ConfirmListener {
    public final OrderDetailJianchaActivity activity;

    public JianchaRefundConfirm(OrderDetailJianchaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // The refund view is hidden before the reload call, so it is already gone while that call
        // runs.
        activity.tv_refund.setVisibility(View.GONE);
        activity.getPresenter().loadOrderDetail(activity, OrderDetailJianchaActivity.getOrderNo(activity));
    }
}
