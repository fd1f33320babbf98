package app.order.detail;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;

/**
 * ConfirmListener has only a yes action, and this one just toggles the clause agreement.
 */
public class GuahaoActionListener implements ConfirmListener {

    public final OrderDetailGuahaoActivity activity;

    public GuahaoActionListener(OrderDetailGuahaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        OrderDetailGuahaoActivity.toggleClauseAgreed(activity);
    }
}
