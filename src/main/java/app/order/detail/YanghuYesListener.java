/*
 * Confirm listener whose yes click passes the stored activity to
 * OrderDetailYanghuActivity.closeActivity.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity;
import app.dialog.ConfirmListener;

/**
 * 确认按钮处理器，确认后关闭页面
 */
public class YanghuYesListener implements ConfirmListener {

    public final OrderDetailYanghuActivity activity;

    public YanghuYesListener(OrderDetailYanghuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailYanghuActivity.closeActivity(activity);
    }
}
