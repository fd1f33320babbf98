/*
 * Routes a debounced click on a guahao detail view to the activity's onClick; the activity picks
 * the action from the view it receives.
 */
package app.order.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity_ViewBinding;

public class GuahaoSecondClickListener extends DebouncingOnClickListener {

    public final OrderDetailGuahaoActivity_ViewBinding binding;
    public final OrderDetailGuahaoActivity activity;

    public GuahaoSecondClickListener(OrderDetailGuahaoActivity_ViewBinding binding, OrderDetailGuahaoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base calls doClick once per burst of taps, so a fast double tap cannot
        // fire the activity's click handling twice.
        activity.onClick(view);
    }
}
