/*
 * Confirm listener whose yes click reloads the order through the presenter's loadOrderDetail with
 * the activity's order number.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity;
import app.dialog.ConfirmListener;

/**
 * 确认按钮处理器，确认后提交订单操作
 */
public class YanghuPayListener implements ConfirmListener {

    public final OrderDetailYanghuActivity activity;

    public YanghuPayListener(OrderDetailYanghuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        activity.getPresenter().loadOrderDetail(activity, OrderDetailYanghuActivity.getOrderNo(activity));
    }
}
