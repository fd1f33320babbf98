/*
 * Confirm/cancel listener on the Yaopin order screen whose yes handler moves on to loading pay
 * types.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;

import app.dialog.ConfirmCancelListener;

public class YaopinConfirmListener implements ConfirmCancelListener {

    public final OrderDetailYaopinActivity activity;

    public YaopinConfirmListener(OrderDetailYaopinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // Pay types load only when checkExpressAddressOf returns true; otherwise the yes click
        // does nothing more here.
        if (OrderDetailYaopinActivity.checkExpressAddressOf(activity)) {
            activity.getPresenter().loadPayTypes(activity);
        }
    }

    @Override
    public void onClickNo() {
    }
}
