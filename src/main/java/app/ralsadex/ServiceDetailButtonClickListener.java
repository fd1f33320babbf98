/*
 * Forwards a click on a service detail view to the activity's onClick, which tells views apart by
 * the View it receives. butterknife's DebouncingOnClickListener drops clicks that arrive before
 * the previous one is handled, then calls doClick.
 */
package app.ralsadex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.child_health.ServiceDetailActivity;
import com.share.kouxiaoer.ui.main.home.child_health.ServiceDetailActivity_ViewBinding;

public class ServiceDetailButtonClickListener extends DebouncingOnClickListener {
    public final ServiceDetailActivity_ViewBinding binding;
    public final ServiceDetailActivity activity;

    public ServiceDetailButtonClickListener(ServiceDetailActivity_ViewBinding binding, ServiceDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
