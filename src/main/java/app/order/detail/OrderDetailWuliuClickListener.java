/*
 * Click listener built alongside the ButterKnife view binding for OrderDetailWuliuActivity. The
 * DebouncingOnClickListener base drops repeat clicks that arrive before it re-enables, and passes
 * each remaining click, with the clicked view, to the activity's onClick.
 */
package app.order.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailWuliuActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailWuliuActivity_ViewBinding;

public class OrderDetailWuliuClickListener extends DebouncingOnClickListener {
    public final OrderDetailWuliuActivity_ViewBinding binding;
    public final OrderDetailWuliuActivity activity;

    public OrderDetailWuliuClickListener(OrderDetailWuliuActivity_ViewBinding binding, OrderDetailWuliuActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
