/*
 * Handles a click on one type cell by reading that item's local checked flag from the adapter's
 * types list. An item that is already checked reports onTypeChecked(position), and an unchecked
 * one reports onTypeClick(position), both to the adapter's listener field.
 */
package listener;

import android.view.View;

import com.share.kouxiaoer.adapter.appointment.AppointmentDoctorGroupTypeAdapter;

import app.util.ViewClickGuard;

public class DoctorGroupTypeClickListener implements View.OnClickListener {
    public final AppointmentDoctorGroupTypeAdapter adapter;
    public final int position;
    
    public DoctorGroupTypeClickListener(AppointmentDoctorGroupTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // This runs before the state test, so it happens even when no listener is set.
        ViewClickGuard.disableTemporarily(v);
        
        // The else-if is the negation of the first test, so exactly one branch runs, chosen by the
        // flag as it is at click time.
        if (adapter.types.get(position).isLocalChecked()) {
            if (adapter.listener != null) {
                adapter.listener.onTypeChecked(position);
            }
        } else if(!adapter.types.get(position).isLocalChecked()){
            if (adapter.listener != null) {
                adapter.listener.onTypeClick(position);
            }
        }
    }
}
