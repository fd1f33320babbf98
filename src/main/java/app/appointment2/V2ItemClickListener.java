/*
 * Forwards each item click from an adapter view to the version-two activity's own onItemClick,
 * with parent, view, position and id unchanged. The view-binding reference is stored but is never
 * read here.
 */
package app.appointment2;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.appointment.HospitalAppointmentActivity_V2;
import com.share.kouxiaoer.ui.main.appointment.HospitalAppointmentActivity_V2_ViewBinding;

public class V2ItemClickListener implements AdapterView.OnItemClickListener {
    public final HospitalAppointmentActivity_V2_ViewBinding binding;
    public final HospitalAppointmentActivity_V2 activity;

    public V2ItemClickListener(HospitalAppointmentActivity_V2_ViewBinding binding, HospitalAppointmentActivity_V2 activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemClick(parent, view, position, id);
    }
}
