/*
 * Forwards a debounced click on a yanghu order detail view to the activity's onClick, which
 * chooses the action.
 */
package app.order.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity_ViewBinding;

public class YanghuClickListener extends DebouncingOnClickListener {

    public final OrderDetailYanghuActivity_ViewBinding binding;
    public final OrderDetailYanghuActivity activity;

    public YanghuClickListener(OrderDetailYanghuActivity_ViewBinding binding, OrderDetailYanghuActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // ButterKnife's debouncing base skips clicks until a posted runnable resets its shared
        // flag, so rapid repeats are dropped.
        activity.onClick(view);
    }
}
