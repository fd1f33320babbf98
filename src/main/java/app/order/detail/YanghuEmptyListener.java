/*
 * Confirm-cancel listener whose two callbacks are both empty, so clicking either button leaves the
 * OrderDetailYanghuActivity it holds unchanged.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity;
import app.dialog.ConfirmCancelListener;

/**
 * 确认与取消均不做处理的对话框事件处理器
 */
public class YanghuEmptyListener implements ConfirmCancelListener {

    public final OrderDetailYanghuActivity activity;

    public YanghuEmptyListener(OrderDetailYanghuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickNo() {

    }

    @Override
    public void onClickYes() {

    }
}
