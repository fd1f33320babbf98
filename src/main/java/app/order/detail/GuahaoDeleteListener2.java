/*
 * Yes on a single-action confirm dialog closes the guahao order detail activity through its static
 * closeActivity helper; no request is sent here.
 */
package app.order.detail;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;

public class GuahaoDeleteListener2 implements ConfirmListener {

    public final OrderDetailGuahaoActivity activity;

    public GuahaoDeleteListener2(OrderDetailGuahaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailGuahaoActivity.closeActivity(activity);
    }
}
