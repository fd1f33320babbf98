/*
 * Routes a debounced click from an item on the service detail screen to the activity's onClick.
 * The activity decides what to do from the View passed in.
 */
package app.ralsadex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.child_health.ServiceDetailActivity;
import com.share.kouxiaoer.ui.main.home.child_health.ServiceDetailActivity_ViewBinding;

public class ServiceDetailItemClickListener extends DebouncingOnClickListener {
    public final ServiceDetailActivity_ViewBinding binding;
    public final ServiceDetailActivity activity;

    public ServiceDetailItemClickListener(ServiceDetailActivity_ViewBinding binding, ServiceDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
