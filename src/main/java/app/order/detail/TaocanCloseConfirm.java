/*
 * Confirm listener for OrderDetailTaocanActivity whose yes answer calls the static
 * closeFromCallback with that activity. TaocanDeleteConfirm calls closeFromDialog instead.
 */
package app.order.detail;

import app.dialog.ConfirmListener;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailTaocanActivity;

public class TaocanCloseConfirm implements ConfirmListener {
    public final OrderDetailTaocanActivity activity;

    public TaocanCloseConfirm(OrderDetailTaocanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailTaocanActivity.closeFromCallback(activity);
    }
}
