package app.order.detail;

import android.content.DialogInterface;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;

/**
 * 挂号费对话框关闭事件处理器
 */
public class GuahaoDismissListener implements DialogInterface.OnDismissListener {

    public final OrderDetailGuahaoActivity activity;

    public GuahaoDismissListener(OrderDetailGuahaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A dismissal made before any method was chosen reports status -2; after a choice,
        // payTypeSelected suppresses it.
        if (!OrderDetailGuahaoActivity.isPayTypeSelected(activity)) {
            OrderDetailGuahaoActivity.handlePayStatus(activity, -2);
        }
        // The dialog reference is cleared on every dismissal.
        OrderDetailGuahaoActivity.setPayTypeDialog(activity, null);
    }

}
