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
        // The yes of the 申请退款成功 dialog: the refund has been sent already. The refund button is
        // hidden and nothing here shows it again, so it can't be tapped twice.
        activity.tv_refund.setVisibility(View.GONE);
        YanghuOrderPresenter presenter = activity.getPresenter();
        presenter.loadOrderDetail(activity, OrderDetailYanghuActivity.getOrderNo(activity));
    }
}
