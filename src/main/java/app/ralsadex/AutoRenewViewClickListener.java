/*
 * Relays a debounced click on a bound view to the activity's onClick. Taps that the base class
 * filters as rapid repeats never reach doClick, so the activity sees only accepted clicks.
 */
package app.ralsadex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.child_health.AutoRenewActivity;
import com.share.kouxiaoer.ui.main.home.child_health.AutoRenewActivity_ViewBinding;

public class AutoRenewViewClickListener extends DebouncingOnClickListener {
    public final AutoRenewActivity_ViewBinding binding;

    public final AutoRenewActivity activity;

    public AutoRenewViewClickListener(
            AutoRenewActivity_ViewBinding binding, AutoRenewActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
