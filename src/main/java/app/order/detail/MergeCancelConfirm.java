/*
 * Confirm listener for MyOrderMergePayContentActivity whose yes answer calls the static
 * dismissPage with that activity. MergePayRefreshConfirm calls closePage instead.
 */
package app.order.detail;

import app.dialog.ConfirmListener;
import com.share.kouxiaoer.ui.main.my.order.MyOrderMergePayContentActivity;

public class MergeCancelConfirm implements ConfirmListener {
    public final MyOrderMergePayContentActivity activity;

    public MergeCancelConfirm(MyOrderMergePayContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        MyOrderMergePayContentActivity.dismissPage(activity);
    }
}
