/*
 * Sends a click on a V2 period cell to its adapter's listener as onItemClick(position).
 * HospitalAppointmentDateSchedulingDoctorV2PeriodCallback turns that into onChildAction with the
 * doctor row added.
 */
package listener;

import android.view.View;

import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingDoctorPeriodAdapter_V2;

import app.util.ViewClickGuard;

public class HospitalAppointmentDateSchedulingDoctorPeriodV2ClickListener implements View.OnClickListener {
    public final HospitalAppointmentDateSchedulingDoctorPeriodAdapter_V2 adapter;
    public final int position;
    
    public HospitalAppointmentDateSchedulingDoctorPeriodV2ClickListener(HospitalAppointmentDateSchedulingDoctorPeriodAdapter_V2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily( v);
        
        // The guard call comes first, and the event follows only if a listener is present.
        if (HospitalAppointmentDateSchedulingDoctorPeriodAdapter_V2.getListener(adapter) != null) {
            HospitalAppointmentDateSchedulingDoctorPeriodAdapter_V2.getListener(adapter).onItemClick(position);
        }
    }
}
