package app.order.detail;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;

/**
 * Confirm-only listener. A "yes" click closes the screen through the activity's static helper.
 */
public class GuahaoDeleteListener implements ConfirmListener {
    public final OrderDetailGuahaoActivity activity;

    public GuahaoDeleteListener(OrderDetailGuahaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailGuahaoActivity.closeActivity(activity);
    }
}
