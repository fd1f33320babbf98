/*
 * Confirm listener that starts an auto-refresh on the activity's refresh_layout only if the
 * refresh flag fixed at construction is true. When the flag is false, confirming does nothing.
 */
package app.order.detail;

import app.dialog.ConfirmListener;
import com.share.kouxiaoer.ui.main.my.order.MyOrderMergePayContentActivity;

/**
 * 仅在需要时刷新列表
 */
public class MergeConditionalRefresh implements ConfirmListener {
    public final MyOrderMergePayContentActivity activity;
    public final boolean refresh;

    public MergeConditionalRefresh(MyOrderMergePayContentActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onClickYes() {
        if (this.refresh) {
            activity.refresh_layout.autoRefresh();
        }
    }
}
