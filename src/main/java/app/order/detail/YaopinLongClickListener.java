/*
 * Forwards long clicks to OrderDetailYaopinActivity.onLongClick and returns its result unchanged,
 * so the activity decides whether the press is consumed. Returning true also keeps Android from
 * treating the release as a normal click.
 */
package app.order.detail;

import android.view.View;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity_ViewBinding;

public class YaopinLongClickListener implements View.OnLongClickListener {
    public final OrderDetailYaopinActivity_ViewBinding binding;
    public final OrderDetailYaopinActivity activity;

    public YaopinLongClickListener(OrderDetailYaopinActivity_ViewBinding binding, OrderDetailYaopinActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }


    @Override
    public boolean onLongClick(View view) {
        return activity.onLongClick(view);
    }
}
