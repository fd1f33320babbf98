/*
 * Debounced click listener for the order screen: ButterKnife's DebouncingOnClickListener filters
 * rapid repeat clicks, and each accepted click's view goes to MyOrderActivity.onClick, with the
 * view binding kept from construction.
 */
package app.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.MyOrderActivity;
import com.share.kouxiaoer.ui.main.my.MyOrderActivity_ViewBinding;

public class MyOrderClickListener extends DebouncingOnClickListener {

    public final MyOrderActivity_ViewBinding binding;
    public final MyOrderActivity activity;

    public MyOrderClickListener(MyOrderActivity_ViewBinding binding, MyOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }

}
