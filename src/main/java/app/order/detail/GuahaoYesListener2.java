package app.order.detail;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;

/**
 * Confirm-only listener. A "yes" click confirms the patient through the activity's static helper.
 */
public class GuahaoYesListener2 implements ConfirmListener {
    public final OrderDetailGuahaoActivity activity;

    public GuahaoYesListener2(OrderDetailGuahaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailGuahaoActivity.confirmPatient(activity);
    }
}
