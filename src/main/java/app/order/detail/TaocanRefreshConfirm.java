/*
 * On confirmation, calls the presenter's loadPackageByOrderNo with the OrderDetailTaocanActivity
 * and its order number. The number is read at click time, not when the listener is built.
 */
package app.order.detail;

import app.dialog.ConfirmListener;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailTaocanActivity;

/**
 * 套餐点击更新
 */
public class TaocanRefreshConfirm implements ConfirmListener {
    public final OrderDetailTaocanActivity activity;

    public TaocanRefreshConfirm(OrderDetailTaocanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        activity.getPresenter().loadPackageByOrderNo(activity, OrderDetailTaocanActivity.getOrderNo(activity));
    }
}
