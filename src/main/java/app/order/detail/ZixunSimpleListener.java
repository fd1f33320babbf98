package app.order.detail;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

/**
 * Confirming reloads the pay types through the presenter. Cancelling leaves the screen
 * unchanged.
 */
public class ZixunSimpleListener implements ConfirmCancelListener {
    public final OrderDetailZixunActivity activity;

    public ZixunSimpleListener(OrderDetailZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        activity.getPresenter().loadPayTypes(activity);
    }

    @Override
    public void onClickNo() {
    }
}
