package listener;

import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingDoctorAdapter_V2;
import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingDoctorGroupPeriodAdapter_V2;

/**
 * Passes a group period click up as onChildToggle(doctor row, type index), e.g. doctor 0 with type
 * 3 gives onChildToggle(0, 3).
 */
public class HospitalAppointmentDateSchedulingDoctorV2GroupPeriodCallback implements HospitalAppointmentDateSchedulingDoctorGroupPeriodAdapter_V2.OnGroupPeriodClickListener {
    
    public final HospitalAppointmentDateSchedulingDoctorAdapter_V2 adapter;
    public final int position;

    public HospitalAppointmentDateSchedulingDoctorV2GroupPeriodCallback(HospitalAppointmentDateSchedulingDoctorAdapter_V2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onPeriodClick(int typeIndex) {
        // With no listener on the doctor adapter, the toggle is dropped.
        if (HospitalAppointmentDateSchedulingDoctorAdapter_V2.getListener(adapter) != null) {
            HospitalAppointmentDateSchedulingDoctorAdapter_V2.getListener(adapter).onChildToggle(position,typeIndex);
        }
    }
}
