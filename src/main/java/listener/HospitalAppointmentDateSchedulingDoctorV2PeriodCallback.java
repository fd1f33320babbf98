package listener;

import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingDoctorAdapter_V2;
import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingDoctorPeriodAdapter_V2;

/**
 * Passes an operation click from the period adapter up as onChildAction(doctor row, operation
 * row), e.g. doctor 1 with operation 2 gives onChildAction(1, 2).
 */
public class HospitalAppointmentDateSchedulingDoctorV2PeriodCallback implements HospitalAppointmentDateSchedulingDoctorPeriodAdapter_V2.OnOperationClickListener {
    
    public final HospitalAppointmentDateSchedulingDoctorAdapter_V2 adapter;
    public final int position;

    public HospitalAppointmentDateSchedulingDoctorV2PeriodCallback(HospitalAppointmentDateSchedulingDoctorAdapter_V2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(int operationPosition) {
        // The listener is read at click time, so one set after binding is still used.
        if (HospitalAppointmentDateSchedulingDoctorAdapter_V2.getListener(adapter) != null) {
            HospitalAppointmentDateSchedulingDoctorAdapter_V2.getListener(adapter).onChildAction(position,operationPosition);
        }
    }
}
