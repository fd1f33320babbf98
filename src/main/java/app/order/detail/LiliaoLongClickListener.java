/*
 * Hands long presses on a liliao detail view to the activity's onLongClick and returns its answer
 * to Android.
 */
package app.order.detail;

import android.view.View;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity_ViewBinding;

public class LiliaoLongClickListener implements View.OnLongClickListener {

    public final OrderDetailLiliaoActivity_ViewBinding binding;
    public final OrderDetailLiliaoActivity activity;

    public LiliaoLongClickListener(OrderDetailLiliaoActivity_ViewBinding binding, OrderDetailLiliaoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true marks the long press as consumed, so Android does not also fire a normal
        // click when the finger lifts.
        return activity.onLongClick(view);
    }
}
