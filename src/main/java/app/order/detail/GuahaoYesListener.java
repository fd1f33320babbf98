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
     * Confirms the order by its id rather than its order number; declining the dialog triggers no
     * action.
     */
    @Override
    public void onClickYes() {
        activity.getPresenter().confirmOrder(activity, OrderDetailGuahaoActivity.getOrderId(activity));
    }

    @Override
    public void onClickNo() {

    }
}
