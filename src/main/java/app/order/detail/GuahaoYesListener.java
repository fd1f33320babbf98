/*
 * Confirm-dialog listener bound to one OrderDetailGuahaoActivity; its yes click is delegated to
 * the activity's static closeActivity, which receives the stored activity reference.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;
import app.dialog.ConfirmCancelListener;

/**
 * 挂号订单确认对话框的确认按钮处理器
 */
public class GuahaoYesListener implements ConfirmCancelListener {

    public final OrderDetailGuahaoActivity activity;

    public GuahaoYesListener(OrderDetailGuahaoActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the screen; declining the dialog triggers no
     * action.
     */
    @Override
    public void onClickYes() {
        OrderDetailGuahaoActivity.closeActivity(activity);
    }

    @Override
    public void onClickNo() {

    }
}
