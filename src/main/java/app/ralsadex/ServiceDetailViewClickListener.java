/*
 * Relays a debounced click on a service detail view to the activity's onClick.
 * DebouncingOnClickListener blocks clicks that come before the previous one has finished.
 */
package app.ralsadex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.child_health.ServiceDetailActivity;
import com.share.kouxiaoer.ui.main.home.child_health.ServiceDetailActivity_ViewBinding;

public class ServiceDetailViewClickListener extends DebouncingOnClickListener {
    public final ServiceDetailActivity_ViewBinding binding;
    public final ServiceDetailActivity activity;

    public ServiceDetailViewClickListener(ServiceDetailActivity_ViewBinding binding, ServiceDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
