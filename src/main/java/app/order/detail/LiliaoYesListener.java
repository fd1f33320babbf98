/*
 * Confirm listener whose yes click passes the stored activity to
 * OrderDetailLiliaoActivity.closeScreen.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;
import app.dialog.ConfirmListener;

/**
 * 理疗订单对话框的确认按钮处理器，确认后关闭页面
 */
public class LiliaoYesListener implements ConfirmListener {

    public final OrderDetailLiliaoActivity activity;

    public LiliaoYesListener(OrderDetailLiliaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailLiliaoActivity.closeScreen(activity);
    }
}
