/*
 * Passes each click that gets past ButterKnife's debounce to the liliao detail activity's onClick,
 * leaving the choice of action to the activity.
 */
package app.order.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity_ViewBinding;

public class LiliaoDebounceClickListener extends DebouncingOnClickListener {

    public final OrderDetailLiliaoActivity_ViewBinding binding;
    public final OrderDetailLiliaoActivity activity;

    public LiliaoDebounceClickListener(OrderDetailLiliaoActivity_ViewBinding binding, OrderDetailLiliaoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Taps arriving before the base class re-enables its shared flag are ignored, so a quick
        // double tap triggers the activity only once.
        activity.onClick(view);
    }
}
