/*
 * Forwards clicks on bound views to OrderDetailTaocanActivity.onClick, passing the view so the
 * activity can tell which one was tapped. The ButterKnife DebouncingOnClickListener base calls
 * doClick and ignores further clicks until the current one is released.
 */
package app.order.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailTaocanActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailTaocanActivity_ViewBinding;

public class TaocanClickListener extends DebouncingOnClickListener {
    public final OrderDetailTaocanActivity_ViewBinding binding;
    public final OrderDetailTaocanActivity activity;

    public TaocanClickListener(OrderDetailTaocanActivity_ViewBinding binding, OrderDetailTaocanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
