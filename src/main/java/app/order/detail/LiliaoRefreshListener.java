/*
 * Confirm listener whose yes click reloads the Liliao order through the presenter's
 * loadPhysioDetail, keyed by the activity's order number.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;
import app.dialog.ConfirmListener;

/**
 * 确认按钮处理器，确认后刷新订单详情
 */
public class LiliaoRefreshListener implements ConfirmListener {

    public final OrderDetailLiliaoActivity activity;

    public LiliaoRefreshListener(OrderDetailLiliaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        activity.getPresenter().loadPhysioDetail(activity, OrderDetailLiliaoActivity.getOrderNo(activity));
    }
}
