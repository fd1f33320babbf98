/*
 * Sends a debounced click on a liliao order detail view to the activity's onClick, which decides
 * the action from the view.
 */
package app.order.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity_ViewBinding;

public class LiliaoClickListener extends DebouncingOnClickListener {

    public final OrderDetailLiliaoActivity_ViewBinding binding;
    public final OrderDetailLiliaoActivity activity;

    public LiliaoClickListener(OrderDetailLiliaoActivity_ViewBinding binding, OrderDetailLiliaoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // ButterKnife's debouncing base drops taps until a posted runnable re-enables its shared
        // flag, so this runs once per rapid burst.
        activity.onClick(view);
    }
}
