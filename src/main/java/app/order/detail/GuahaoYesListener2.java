package app.order.detail;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;

/**
 * Confirm-only listener. A "yes" click closes the activity through its static helper.
 */
public class GuahaoYesListener2 implements ConfirmListener {
    public final OrderDetailGuahaoActivity activity;

    public GuahaoYesListener2(OrderDetailGuahaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailGuahaoActivity.closeActivity(activity);
    }
}
