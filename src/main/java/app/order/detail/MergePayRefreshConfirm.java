/*
 * Confirm listener for MyOrderMergePayContentActivity whose yes answer calls the static closePage
 * with that activity. MergeRefreshConfirm instead auto-refreshes the list.
 */
package app.order.detail;

import app.dialog.ConfirmListener;
import com.share.kouxiaoer.ui.main.my.order.MyOrderMergePayContentActivity;

public class MergePayRefreshConfirm implements ConfirmListener {

    public final MyOrderMergePayContentActivity activity;

    public MergePayRefreshConfirm(MyOrderMergePayContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        MyOrderMergePayContentActivity.closePage(activity);
    }
}
