/*
 * Forwards a debounced click to the guahao order detail activity's onClick, which chooses the
 * action from the clicked view.
 */
package app.order.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity_ViewBinding;

public class GuahaoClickListener extends DebouncingOnClickListener {

    public final OrderDetailGuahaoActivity_ViewBinding binding;
    public final OrderDetailGuahaoActivity activity;

    public GuahaoClickListener(OrderDetailGuahaoActivity_ViewBinding binding, OrderDetailGuahaoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // ButterKnife's debouncing base runs doClick only for the first click before its shared
        // flag is re-enabled by a posted runnable, so rapid repeats are dropped.
        activity.onClick(view);
    }
}
