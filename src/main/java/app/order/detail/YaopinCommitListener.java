/*
 * Keeps the medicine order detail activity, so that a confirm dialog's yes button can act on that
 * same activity.
 */
package app.order.detail;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;

public class YaopinCommitListener implements ConfirmListener {
    public final OrderDetailYaopinActivity activity;

    public YaopinCommitListener(OrderDetailYaopinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // Confirming only dismisses the screen through finishActivityOf.
        OrderDetailYaopinActivity.finishActivityOf(activity);
    }
}
