/*
 * Forwards long clicks to OrderDetailJianchaActivity.onLongClick and returns its result unchanged,
 * so the activity decides whether the press is consumed. Returning true also keeps Android from
 * treating the release as a normal click.
 */
package app.order.detail;

import android.view.View;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailJianchaActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailJianchaActivity_ViewBinding;

public class JianchaLongClickListener implements View.OnLongClickListener {
    public final OrderDetailJianchaActivity_ViewBinding binding;
    public final OrderDetailJianchaActivity activity;

    public JianchaLongClickListener(OrderDetailJianchaActivity_ViewBinding binding, OrderDetailJianchaActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }


    @Override
    public boolean onLongClick(View view) {
        return activity.onLongClick(view);
    }
}
