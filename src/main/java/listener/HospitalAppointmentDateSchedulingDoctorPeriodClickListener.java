/*
 * Starts the non-V2 period chain. A click on a period cell becomes onPeriodClick(position) on the
 * period adapter's listener, which HospitalAppointmentDateSchedulingDoctorPeriodCallback raises to
 * the doctor level.
 */
package listener;

import android.view.View;

import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingDoctorPeriodAdapter;

import app.util.ViewClickGuard;

public class HospitalAppointmentDateSchedulingDoctorPeriodClickListener implements View.OnClickListener {
    public final HospitalAppointmentDateSchedulingDoctorPeriodAdapter adapter;
    public final int position;
    
    public HospitalAppointmentDateSchedulingDoctorPeriodClickListener(HospitalAppointmentDateSchedulingDoctorPeriodAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily( v);
        
        // When no listener is set, nothing happens beyond the guard call.
        if (HospitalAppointmentDateSchedulingDoctorPeriodAdapter.getListener(adapter) != null) {
            HospitalAppointmentDateSchedulingDoctorPeriodAdapter.getListener(adapter).onPeriodClick(position);
        }
    }
}
