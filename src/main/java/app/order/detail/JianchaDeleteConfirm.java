/*
 * Confirm listener for OrderDetailJianchaActivity whose yes answer calls the static
 * finishActivityNow with that activity. JianchaCloseConfirm calls finishActivityLater instead.
 */
package app.order.detail;

import app.dialog.ConfirmListener;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailJianchaActivity;

public class JianchaDeleteConfirm implements ConfirmListener {
    public final OrderDetailJianchaActivity activity;

    public JianchaDeleteConfirm(OrderDetailJianchaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailJianchaActivity.finishActivityNow(activity);
    }
}
