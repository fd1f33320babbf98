/*
 * On dismissal of the pay-type dialog, reports status -2 to the page unless a payment has started,
 * then clears the activity's dialog reference.
 */
package app.detail;

import android.content.DialogInterface;

import com.share.kouxiaoer.ui.web.WebActivity;

public class PayDialogDismissListener implements DialogInterface.OnDismissListener {
    public final WebActivity activity;

    public PayDialogDismissListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!WebActivity.isPaying(activity)) {
            WebActivity.notifyPayStatusFor(activity, -2);
        }
        WebActivity.setPayTypeDialog(activity, null);
    }
}
