/*
 * On confirmation, calls the presenter's loadOrderDetail for OrderDetailJianchaActivity. The order
 * number is read from the activity at click time, not when the listener is built.
 */
package app.order.detail;

import app.dialog.ConfirmListener;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailJianchaActivity;

/**
 * 检查点击更新
 */
public class JianchaRefreshConfirm implements ConfirmListener {
    public final OrderDetailJianchaActivity activity;

    public JianchaRefreshConfirm(OrderDetailJianchaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        activity.getPresenter().loadOrderDetail(activity, OrderDetailJianchaActivity.getOrderNo(activity));
    }
}
