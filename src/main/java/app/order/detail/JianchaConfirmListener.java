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
        // Yes confirms the order with the activity's jiancha id. No leaves everything as it was.
        activity.getPresenter().confirmOrder(activity, OrderDetailJianchaActivity.getJianchaId(activity));
    }

    @Override
    public void onClickNo() {
    }
}
