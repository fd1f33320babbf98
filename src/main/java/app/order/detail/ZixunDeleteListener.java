/*
 * Yes calls OrderDetailZixunActivity.exitAfterCancel on the held activity; nothing is sent from
 * this single-action listener.
 */
package app.order.detail;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

public class ZixunDeleteListener implements ConfirmListener {

    public final OrderDetailZixunActivity activity;

    public ZixunDeleteListener(OrderDetailZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailZixunActivity.exitAfterCancel(activity);
    }
}
