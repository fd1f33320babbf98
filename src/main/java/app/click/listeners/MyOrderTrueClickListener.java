/*
 * Reports that one order row's agree choice was tapped, calling the adapter listener's
 * onCheckChanged with the row position and a fixed true.
 */
package app.click.listeners;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.my.MyOrderContentAdapter;

/**
 * 说明:接单审核-同意就诊(暂不同意)单选框点击监听
 */

public class MyOrderTrueClickListener implements View.OnClickListener {
    public final int position;
    public final MyOrderContentAdapter orderContentAdapter;

    public MyOrderTrueClickListener(MyOrderContentAdapter contentAdapter, int i) {
        this.orderContentAdapter = contentAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);

        if (MyOrderContentAdapter.getListener(orderContentAdapter) != null) {
            // True is sent even if the view was already selected, since the view's own state is
            // never read.
            MyOrderContentAdapter.getListener(orderContentAdapter).onCheckChanged(position, true);

        }
    }
}
