/*
 * Confirm listener for OrderDetailJianchaActivity whose yes answer calls the static
 * finishActivityLater with that activity. JianchaDeleteConfirm calls finishActivityNow instead.
 */
package app.order.detail;

import app.dialog.ConfirmListener;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailJianchaActivity;

public class JianchaCloseConfirm implements ConfirmListener {
    public final OrderDetailJianchaActivity activity;

    public JianchaCloseConfirm(OrderDetailJianchaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailJianchaActivity.finishActivityLater(activity);
    }
}
