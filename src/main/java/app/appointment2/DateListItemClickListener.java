/*
 * Forwards each click on the date list to the scheduling activity's own onItemClick, with parent,
 * view, position and id unchanged. It holds both the view binding and the activity, but only the
 * activity is used when a click arrives.
 */
package app.appointment2;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.appointment.DoctorSchedulingDetailActivity_V2;
import com.share.kouxiaoer.ui.main.appointment.DoctorSchedulingDetailActivity_V2_ViewBinding;

/**
 * Passes each click on the date list straight to the activity's onItemClick.
 */
public class DateListItemClickListener implements AdapterView.OnItemClickListener {
    public final DoctorSchedulingDetailActivity_V2_ViewBinding binding;
    public final DoctorSchedulingDetailActivity_V2 activity;

    /**
     * Both references are kept for as long as the listener stays registered on the list.
     */
    public DateListItemClickListener(DoctorSchedulingDetailActivity_V2_ViewBinding binding, DoctorSchedulingDetailActivity_V2 activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // All click handling, including any check on position, happens inside the activity.
        activity.onItemClick(parent, view, position, id);
    }
}
