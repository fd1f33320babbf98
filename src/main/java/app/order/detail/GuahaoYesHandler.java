package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;
import app.dialog.ConfirmCancelListener;

/**
 * 挂号订单确认对话框的确认按钮处理器
 */
public class GuahaoYesHandler implements ConfirmCancelListener {

    public final OrderDetailGuahaoActivity activity;

    public GuahaoYesHandler(OrderDetailGuahaoActivity activity) {
        this.activity = activity;
    }

    /**
     * Applies for the refund by the order id; declining the dialog triggers no
     * action.
     */
    @Override
    public void onClickYes() {
        activity.getPresenter().applyRefund(activity, OrderDetailGuahaoActivity.getOrderId(activity));
    }

    @Override
    public void onClickNo() {

    }
}
