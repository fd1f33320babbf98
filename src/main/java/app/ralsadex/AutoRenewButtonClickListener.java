/*
 * Forwards a click on a bound view to the activity's own onClick. The debouncing base class
 * filters rapid repeated taps before doClick runs, so the activity gets one call per accepted tap.
 */
package app.ralsadex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.child_health.AutoRenewActivity;
import com.share.kouxiaoer.ui.main.home.child_health.AutoRenewActivity_ViewBinding;

public class AutoRenewButtonClickListener extends DebouncingOnClickListener {
    public final AutoRenewActivity_ViewBinding binding;

    public final AutoRenewActivity activity;

    public AutoRenewButtonClickListener(
            AutoRenewActivity_ViewBinding binding, AutoRenewActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
