/*
 * Another debounced listener for OrderDetailYaopinActivity's ButterKnife binding. The base class
 * filters out rapid repeat clicks, and each click that gets through is forwarded with its view to
 * the activity's onClick, where the view decides what happens.
 */
package app.order.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity_ViewBinding;

public class OrderDetailYaopinClickListener extends DebouncingOnClickListener {
    public final OrderDetailYaopinActivity_ViewBinding binding;
    public final OrderDetailYaopinActivity activity;

    public OrderDetailYaopinClickListener(OrderDetailYaopinActivity_ViewBinding binding, OrderDetailYaopinActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
