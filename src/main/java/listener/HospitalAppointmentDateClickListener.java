/*
 * Reports a tap on a date cell to the date adapter's listener as onDateClick(position), but only
 * when that date's item is not already checked.
 */
package listener;

import android.view.View;

import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateAdapter;

import app.util.ViewClickGuard;

public class HospitalAppointmentDateClickListener implements View.OnClickListener {
    public final HospitalAppointmentDateAdapter adapter;
    public final int position;
    
    public HospitalAppointmentDateClickListener(HospitalAppointmentDateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily( v);
        
        // Tapping a date whose item is already checked sends no event at all, so the listener
        // hears only about changes to another date.
        if (!adapter.getData().get(position).isChecked()) {
            if (HospitalAppointmentDateAdapter.getListener(adapter) != null) {
                HospitalAppointmentDateAdapter.getListener(adapter).onDateClick(position);
            }
        }
    }
}
