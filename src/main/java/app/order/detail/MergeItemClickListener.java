/*
 * Passes AdapterView item clicks straight to MyOrderMergePayContentActivity.onItemClick with the
 * same parent, view, position and id, so all item-click logic lives in the activity. Unlike the
 * DebouncingOnClickListener-based listeners, nothing here filters repeated taps.
 */
package app.order.detail;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.my.order.MyOrderMergePayContentActivity;
import com.share.kouxiaoer.ui.main.my.order.MyOrderMergePayContentActivity_ViewBinding;

public class MergeItemClickListener implements AdapterView.OnItemClickListener {
    public final MyOrderMergePayContentActivity_ViewBinding binding;
    public final MyOrderMergePayContentActivity activity;

    public MergeItemClickListener(MyOrderMergePayContentActivity_ViewBinding binding, MyOrderMergePayContentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemClick(parent, view, position, id);
    }
}
