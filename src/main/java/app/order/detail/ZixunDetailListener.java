/*
 * Confirm-dialog listener whose yes action passes the consultation order detail activity to its
 * static exitAfterRefund.
 */
package app.order.detail;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

public class ZixunDetailListener implements ConfirmListener {
    public final OrderDetailZixunActivity activity;

    public ZixunDetailListener(OrderDetailZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailZixunActivity.exitAfterRefund(activity);
    }
}
