/*
 * Sends a service detail click to the activity's onClick with the clicked View. The debouncing
 * base class discards a second click that comes in while the first is still being handled.
 */
package app.ralsadex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.child_health.ServiceDetailActivity;
import com.share.kouxiaoer.ui.main.home.child_health.ServiceDetailActivity_ViewBinding;

public class ServiceDetailClickListener extends DebouncingOnClickListener {
    public final ServiceDetailActivity_ViewBinding binding;
    public final ServiceDetailActivity activity;

    public ServiceDetailClickListener(ServiceDetailActivity_ViewBinding binding, ServiceDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
