/*
 * Does the same forwarding as YaopinClickListener: clicks on bound views reach
 * OrderDetailYaopinActivity.onClick with the tapped view. The DebouncingOnClickListener base
 * ignores further clicks until the current one is released.
 */
package app.order.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity_ViewBinding;

public class YaopinClickListener2 extends DebouncingOnClickListener {
    public final OrderDetailYaopinActivity_ViewBinding binding;
    public final OrderDetailYaopinActivity activity;

    public YaopinClickListener2(OrderDetailYaopinActivity_ViewBinding binding, OrderDetailYaopinActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
