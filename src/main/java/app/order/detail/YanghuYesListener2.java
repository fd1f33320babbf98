/*
 * Confirm listener whose yes click calls toggleProtocolAgreedOf on OrderDetailYanghuActivity,
 * changing the activity's stored agreement state.
 */
package app.order.detail;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity;

public class YanghuYesListener2 implements ConfirmListener {
    public final OrderDetailYanghuActivity activity;

    public YanghuYesListener2(OrderDetailYanghuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailYanghuActivity.toggleProtocolAgreedOf(activity);
    }
}
