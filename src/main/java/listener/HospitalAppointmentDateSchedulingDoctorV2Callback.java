/*
 * Relays both V2 doctor-adapter events up to the scheduling adapter's listener, with this
 * scheduling row placed first. onChildAction maps to onSchedulingSecondary and onChildToggle maps
 * to onSchedulingPrimary, so the two paths reach the outer listener under different names.
 */
package listener;

import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingAdapter_V2;
import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingDoctorAdapter_V2;

public class HospitalAppointmentDateSchedulingDoctorV2Callback implements HospitalAppointmentDateSchedulingDoctorAdapter_V2.OnScheduleActionListener {
    
    public final HospitalAppointmentDateSchedulingAdapter_V2 adapter;
    public final int position;

    public HospitalAppointmentDateSchedulingDoctorV2Callback(HospitalAppointmentDateSchedulingAdapter_V2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onChildAction(int dateIndex, int orgIndex) {
        // The two inner indexes keep their order. Row 3 with (0, 2) gives onSchedulingSecondary(3,
        // 0, 2).
        if(HospitalAppointmentDateSchedulingAdapter_V2.getListener(adapter) != null) {
            HospitalAppointmentDateSchedulingAdapter_V2.getListener(adapter).onSchedulingSecondary(position,dateIndex,orgIndex);
        }
    }

    @Override
    public void onChildToggle(int dayIndex, int typeIndex) {
        // Row 3 with (1, 4) gives onSchedulingPrimary(3, 1, 4). With no listener, neither path
        // reports anything.
        if(HospitalAppointmentDateSchedulingAdapter_V2.getListener(adapter) != null) {
            HospitalAppointmentDateSchedulingAdapter_V2.getListener(adapter).onSchedulingPrimary(position,dayIndex,typeIndex);
        }
    }
}
