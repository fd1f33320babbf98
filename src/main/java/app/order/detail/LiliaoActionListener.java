/*
 * Confirm listener whose yes click calls closeScreenAfterRefund on the stored
 * OrderDetailLiliaoActivity; that is the only callback it overrides.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;
import app.dialog.ConfirmListener;

/**
 * 确认按钮处理器，确认后关闭当前界面
 */
public class LiliaoActionListener implements ConfirmListener {

    public final OrderDetailLiliaoActivity activity;

    public LiliaoActionListener(OrderDetailLiliaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailLiliaoActivity.closeScreenAfterRefund(activity);
    }
}
