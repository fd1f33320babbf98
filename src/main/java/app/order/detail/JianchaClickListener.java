/*
 * Forwards clicks on bound views to OrderDetailJianchaActivity.onClick, passing the view so the
 * activity can tell which one was tapped. The ButterKnife DebouncingOnClickListener base calls
 * doClick and ignores further clicks until the current one is released.
 */
package app.order.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailJianchaActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailJianchaActivity_ViewBinding;

public class JianchaClickListener extends DebouncingOnClickListener {
    public final OrderDetailJianchaActivity_ViewBinding binding;
    public final OrderDetailJianchaActivity activity;

    public JianchaClickListener(OrderDetailJianchaActivity_ViewBinding binding, OrderDetailJianchaActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
