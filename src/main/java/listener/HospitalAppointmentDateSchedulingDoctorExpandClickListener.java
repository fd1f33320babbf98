/*
 * Flips one doctor item's show flag to expand or collapse it, then refreshes the adapter so the
 * rows are rebound with the new flag. Unlike its siblings, it makes no ViewClickGuard call.
 */
package listener;

import android.view.View;

import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingDoctorAdapter;

public class HospitalAppointmentDateSchedulingDoctorExpandClickListener implements View.OnClickListener {
    public final HospitalAppointmentDateSchedulingDoctorAdapter adapter;
    public final int position;
    
    public HospitalAppointmentDateSchedulingDoctorExpandClickListener(HospitalAppointmentDateSchedulingDoctorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // An item marked as rest is left alone, with no toggle and no refresh.
        if (adapter.getItem(position).isRest()) {
            return;
        }
        
        if (!adapter.getItem(position).isShow()) {
            adapter.getItem(position).setShow(true);
        } else {
            adapter.getItem(position).setShow(false);
        }
        // This rebinds every row; without it the flag would change but the view would not.
        adapter.notifyDataSetChanged();
    }
}
