/*
 * Runs when the pay type dialog on the Zixun order detail screen closes.
 */
package app.order.detail;

import android.content.DialogInterface;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

/** Handles pay-method dialog dismiss. */
public class OrderDetailZixunDismissListener implements DialogInterface.OnDismissListener {

    public final OrderDetailZixunActivity activity;

    public OrderDetailZixunDismissListener(OrderDetailZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Unless a payment is pending, the activity is told through notifyPayDismissed, with -2.
        if (!OrderDetailZixunActivity.isPayPending(activity)) {
            OrderDetailZixunActivity.notifyPayDismissed(activity, -2);
        }
        // The dialog reference is cleared on every dismiss, pending or not, so the activity never
        // keeps a closed dialog.
        OrderDetailZixunActivity.setPayTypeDialog(activity, (ChoosePayTypeDialog) null);
    }
}
