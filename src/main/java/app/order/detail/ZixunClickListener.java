/*
 * Has the same role as ZixunClickHandler: it routes clicks on Zixun order detail views to the
 * activity's onClick, after ButterKnife's base class has debounced them.
 */
package app.order.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity_ViewBinding;

/** Handles clicks. */
public class ZixunClickListener extends DebouncingOnClickListener {

    public final OrderDetailZixunActivity_ViewBinding binding;
    public final OrderDetailZixunActivity activity;

    public ZixunClickListener(OrderDetailZixunActivity_ViewBinding binding, OrderDetailZixunActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The activity receives the clicked view itself and must tell the targets apart from it.
        activity.onClick(v);
    }
}
