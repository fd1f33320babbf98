/*
 * Handles a pick in the order screen's popup list by switching the pager page and then closing the
 * popup.
 */
package app.mine;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.my.MyOrderActivity;

import app.util.ViewClickGuard;

public class MyOrderItemClickListener implements AdapterView.OnItemClickListener {

    public final MyOrderActivity activity;

    public MyOrderItemClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewClickGuard.disableTemporarily(parent);
        // The list position is used directly as the pager page, so list entries must be in the
        // same order as the pages; e.g. item 2 shows page 2.
        this.activity.viewpager.setCurrentItem(position);

        if (MyOrderActivity.getPopupWindow(this.activity) != null) {
            MyOrderActivity.getPopupWindow(this.activity).dismiss();
        }
    }
}
