package app.order.detail;

import android.view.View;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity;

public class YanghuRefundListener2 implements ConfirmListener {

    public final OrderDetailYanghuActivity activity;

    public YanghuRefundListener2(OrderDetailYanghuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // The refund button is hidden before the request is sent. Nothing here shows it again, so
        // it can't be tapped twice.
        activity.tv_refund.setVisibility(View.GONE);
        YanghuOrderPresenter presenter = activity.getPresenter();
        presenter.loadOrderDetail(activity, OrderDetailYanghuActivity.getOrderNo(activity));
    }
}
