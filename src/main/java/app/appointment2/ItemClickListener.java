/*
 * Passes each item click from an adapter view straight to the hospital appointment activity's own
 * onItemClick, with all four arguments unchanged. The view-binding reference is stored but is
 * never read here.
 */
package app.appointment2;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.appointment.HospitalAppointmentActivity;
import com.share.kouxiaoer.ui.main.appointment.HospitalAppointmentActivity_ViewBinding;

public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final HospitalAppointmentActivity_ViewBinding binding;
    public final HospitalAppointmentActivity activity;

    public ItemClickListener(HospitalAppointmentActivity_ViewBinding binding, HospitalAppointmentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemClick(parent, view, position, id);
    }
}
