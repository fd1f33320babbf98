/*
 * Relays a period click from a doctor's period adapter to the doctor adapter's listener and puts
 * the doctor row first. Doctor row 2 with period 1 becomes onPeriodSelected(2, 1), and
 * HospitalAppointmentDateSchedulingDoctorCallback can then add its scheduling row, giving
 * onSchedulingClick(row, 2, 1).
 */
package listener;

import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingDoctorAdapter;
import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingDoctorPeriodAdapter;

public class HospitalAppointmentDateSchedulingDoctorPeriodCallback implements HospitalAppointmentDateSchedulingDoctorPeriodAdapter.OnPeriodClickListener {
    
    public final HospitalAppointmentDateSchedulingDoctorAdapter adapter;
    public final int position;

    public HospitalAppointmentDateSchedulingDoctorPeriodCallback(HospitalAppointmentDateSchedulingDoctorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onPeriodClick(int orgPosition) {
        if (HospitalAppointmentDateSchedulingDoctorAdapter.getListener(adapter) != null) {
            HospitalAppointmentDateSchedulingDoctorAdapter.getListener(adapter).onPeriodSelected(position,orgPosition);
        }
    }
}
