/*
 * Forwards long clicks on Zixun order detail views to the activity's onLongClick.
 */
package app.order.detail;

import android.view.View;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity_ViewBinding;

/** Handles long click. */
public class ZixunLongClickListener implements View.OnLongClickListener {

    public final OrderDetailZixunActivity_ViewBinding binding;
    public final OrderDetailZixunActivity activity;

    public ZixunLongClickListener(OrderDetailZixunActivity_ViewBinding binding, OrderDetailZixunActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // The activity's answer is returned as it is; true consumes the event, so Android sends no
        // ordinary click after the long press.
        return activity.onLongClick(v);
    }
}
