/*
 * Sends a click on one group period cell to that adapter's listener as onPeriodClick(position).
 * When a HospitalAppointmentDateSchedulingDoctorV2GroupPeriodCallback is that listener, it passes
 * the click on as onChildToggle with the doctor row added.
 */
package listener;

import android.view.View;

import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingDoctorGroupPeriodAdapter_V2;

import app.util.ViewClickGuard;

public class HospitalAppointmentDateSchedulingDoctorGroupPeriodClickListener implements View.OnClickListener {
    public final HospitalAppointmentDateSchedulingDoctorGroupPeriodAdapter_V2 adapter;
    public final int position;
    
    public HospitalAppointmentDateSchedulingDoctorGroupPeriodClickListener(HospitalAppointmentDateSchedulingDoctorGroupPeriodAdapter_V2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily( v);
        
        // Without a listener the click ends after the guard call.
        if (HospitalAppointmentDateSchedulingDoctorGroupPeriodAdapter_V2.getListener(adapter) != null) {
            HospitalAppointmentDateSchedulingDoctorGroupPeriodAdapter_V2.getListener(adapter).onPeriodClick(position);
        }
    }
}
