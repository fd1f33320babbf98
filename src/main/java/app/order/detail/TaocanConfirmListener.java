/*
 * Confirm/cancel listener for the Taocan order detail screen; its yes and no handlers both return
 * without touching the activity or its presenter.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailTaocanActivity;

import app.dialog.ConfirmCancelListener;

public class TaocanConfirmListener implements ConfirmCancelListener {

    public final OrderDetailTaocanActivity activity;

    public TaocanConfirmListener(OrderDetailTaocanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickNo() {
    }

    @Override
    public void onClickYes() {
    }
}
