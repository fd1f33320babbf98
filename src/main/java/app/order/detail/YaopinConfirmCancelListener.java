package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;

import app.dialog.ConfirmCancelListener;

public class YaopinConfirmCancelListener implements ConfirmCancelListener {

    public final OrderDetailYaopinActivity activity;

    public YaopinConfirmCancelListener(OrderDetailYaopinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // Goes on to the pay types without the checkExpressAddressOf check that
        // YaopinConfirmListener makes.
        activity.getPresenter().loadPayTypes(activity);
    }

    @Override
    public void onClickNo() {
    }
}
