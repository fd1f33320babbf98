/*
 * Yes calls OrderDetailZixunActivity.exitAfterPay on the held activity; this single-action
 * listener sends no request.
 */
package app.order.detail;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

public class ZixunActionListener implements ConfirmListener {

    public final OrderDetailZixunActivity activity;

    public ZixunActionListener(OrderDetailZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailZixunActivity.exitAfterPay(activity);
    }
}
