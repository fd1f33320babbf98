/*
 * Confirm listener whose yes answer always starts an auto-refresh on the activity's
 * refresh_layout. MergeConditionalRefresh does this only when its flag is set.
 */
package app.order.detail;

import app.dialog.ConfirmListener;
import com.share.kouxiaoer.ui.main.my.order.MyOrderMergePayContentActivity;

public class MergeRefreshConfirm implements ConfirmListener {
    public final MyOrderMergePayContentActivity activity;

    public MergeRefreshConfirm(MyOrderMergePayContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        activity.refresh_layout.autoRefresh();
    }
}
