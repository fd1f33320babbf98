/*
 * Single-button confirm listener for the Taocan screen: pressing yes calls the activity's
 * callToggleAgreed, and there is no cancel path.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailTaocanActivity;

import app.dialog.ConfirmListener;

public class TaocanConfirmYesListener implements ConfirmListener {

    public final OrderDetailTaocanActivity activity;

    public TaocanConfirmYesListener(OrderDetailTaocanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailTaocanActivity.callToggleAgreed(activity);
    }
}
