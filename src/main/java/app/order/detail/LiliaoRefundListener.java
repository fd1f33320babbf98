/*
 * Confirm listener acting on OrderDetailLiliaoActivity's public tv_refund view and its presenter.
 */
package app.order.detail;

import android.view.View;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;
import app.dialog.ConfirmListener;

/**
 * 确认后隐藏退款按钮并刷新订单详情的处理器
 */
public class LiliaoRefundListener implements ConfirmListener {

    public final OrderDetailLiliaoActivity activity;

    public LiliaoRefundListener(OrderDetailLiliaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // The button is hidden before the reload starts, so it disappears at once instead of
        // waiting for the response; GONE also frees its layout space.
        activity.tv_refund.setVisibility(View.GONE);
        activity.getPresenter().loadPhysioDetail(activity, OrderDetailLiliaoActivity.getOrderNo(activity));
    }

}
