/*
 * Confirm-cancel listener for OrderDetailLiliaoActivity: yes asks the presenter to
 * cancelLiliaoOrder with the activity's recipe number, and no leaves the order untouched.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;
import app.dialog.ConfirmCancelListener;

/**
 * 确认按钮处理器，确认后按处方号取消订单
 */
public class LiliaoPayListener implements ConfirmCancelListener {

    public final OrderDetailLiliaoActivity activity;

    public LiliaoPayListener(OrderDetailLiliaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        activity.getPresenter().cancelLiliaoOrder(activity, OrderDetailLiliaoActivity.getRecipeNo(activity));
    }

    @Override
    public void onClickNo() {
    }
}
