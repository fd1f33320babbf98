package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailJianchaActivity;

import app.dialog.ConfirmCancelListener;

public class JianchaConfirmListener implements ConfirmCancelListener {

    public final OrderDetailJianchaActivity activity;

    public JianchaConfirmListener(OrderDetailJianchaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // Yes applies for the refund with the activity's jiancha id. No leaves everything as it was.
        activity.getPresenter().applyRefund(activity, OrderDetailJianchaActivity.getJianchaId(activity));
    }

    @Override
    public void onClickNo() {
    }
}
