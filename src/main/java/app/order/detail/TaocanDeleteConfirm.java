/*
 * Confirm listener for OrderDetailTaocanActivity whose yes answer calls the static closeFromDialog
 * with that activity. TaocanCloseConfirm calls closeFromCallback instead.
 */
package app.order.detail;

import app.dialog.ConfirmListener;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailTaocanActivity;

public class TaocanDeleteConfirm implements ConfirmListener {
    public final OrderDetailTaocanActivity activity;

    public TaocanDeleteConfirm(OrderDetailTaocanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailTaocanActivity.closeFromDialog(activity);
    }
}
