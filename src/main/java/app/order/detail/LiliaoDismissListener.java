/*
 * Runs when the dialog it is attached to closes. If the activity is not marked as paying, it calls
 * handlePayStatus with -2. In every case it then clears the activity's stored pay-type dialog
 * reference.
 */
package app.order.detail;

import android.content.DialogInterface;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;

public class LiliaoDismissListener implements DialogInterface.OnDismissListener {
    public final OrderDetailLiliaoActivity activity;

    public LiliaoDismissListener(OrderDetailLiliaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (!OrderDetailLiliaoActivity.isPaying(activity))
            // 说明：未支付结束，且对话框消失时，返回缴费状态
            OrderDetailLiliaoActivity.handlePayStatus(activity, -2);
        // Clearing the reference on each dismiss means the next display has to set a new dialog.
        OrderDetailLiliaoActivity.setPayTypeDialog(activity, null);
    }
}
