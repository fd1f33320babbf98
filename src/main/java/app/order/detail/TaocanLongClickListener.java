/*
 * Forwards long clicks to OrderDetailTaocanActivity.onLongClick and returns its result unchanged,
 * so the activity decides whether the press is consumed. Returning true also keeps Android from
 * treating the release as a normal click.
 */
package app.order.detail;

import android.view.View;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailTaocanActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailTaocanActivity_ViewBinding;

public class TaocanLongClickListener implements View.OnLongClickListener {
    public final OrderDetailTaocanActivity_ViewBinding binding;
    public final OrderDetailTaocanActivity activity;

    public TaocanLongClickListener(OrderDetailTaocanActivity_ViewBinding binding, OrderDetailTaocanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }


    @Override
    public boolean onLongClick(View view) {
        return activity.onLongClick(view);
    }
}
