/*
 * Sends each click that survives ButterKnife's debounce to the yanghu detail activity's onClick,
 * which decides the action from the view.
 */
package app.order.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity_ViewBinding;

public class YanghuDebounceClickListener extends DebouncingOnClickListener {

    public final OrderDetailYanghuActivity_ViewBinding binding;
    public final OrderDetailYanghuActivity activity;

    public YanghuDebounceClickListener(OrderDetailYanghuActivity_ViewBinding binding, OrderDetailYanghuActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Clicks arriving before the base class re-enables its shared flag never get here, so a
        // double tap reaches onClick only once.
        activity.onClick(view);
    }
}
