package app.order.detail;

import android.view.View;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity_ViewBinding;

/**
 * Hands long presses on a yanghu detail view to the activity's onLongClick and returns its result
 * to Android.
 */
public class YanghuLongClickListener implements View.OnLongClickListener {

    public final OrderDetailYanghuActivity_ViewBinding binding;
    public final OrderDetailYanghuActivity activity;

    public YanghuLongClickListener(OrderDetailYanghuActivity_ViewBinding binding, OrderDetailYanghuActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // A true result consumes the long press, so Android does not also perform a regular click
        // when the finger lifts.
        return activity.onLongClick(view);
    }
}
