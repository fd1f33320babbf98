/*
 * Passes each click that survives ButterKnife's debounce straight to the guahao detail activity's
 * onClick, so the activity alone decides what the clicked view triggers.
 */
package app.order.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity_ViewBinding;

public class GuahaoDebounceClickListener extends DebouncingOnClickListener {

    public final OrderDetailGuahaoActivity_ViewBinding binding;
    public final OrderDetailGuahaoActivity activity;

    public GuahaoDebounceClickListener(OrderDetailGuahaoActivity_ViewBinding binding, OrderDetailGuahaoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Repeated taps before the base class re-enables its shared flag never reach this line, so
        // onClick cannot run twice for one quick double tap.
        activity.onClick(view);
    }
}
