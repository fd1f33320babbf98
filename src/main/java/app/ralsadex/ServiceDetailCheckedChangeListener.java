/*
 * Passes each checked-state change of a compound button straight to the activity's
 * onCheckedChanged, with the same button and its new state. It extends no debouncing class, so
 * every change is forwarded.
 */
package app.ralsadex;

import android.widget.CompoundButton;

import com.share.kouxiaoer.ui.main.home.child_health.ServiceDetailActivity;
import com.share.kouxiaoer.ui.main.home.child_health.ServiceDetailActivity_ViewBinding;

public class ServiceDetailCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ServiceDetailActivity_ViewBinding binding;
    public final ServiceDetailActivity activity;

    public ServiceDetailCheckedChangeListener(ServiceDetailActivity_ViewBinding binding, ServiceDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onCheckedChanged(buttonView, isChecked);
    }
}
