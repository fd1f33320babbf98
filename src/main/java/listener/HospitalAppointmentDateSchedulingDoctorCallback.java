package listener;

import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingAdapter;
import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingDoctorAdapter;

/**
 * Passes a doctor's period selection up to the scheduling adapter's listener with this scheduling
 * row first, e.g. row 4 with (2, 1) gives onSchedulingClick(4, 2, 1).
 */
public class HospitalAppointmentDateSchedulingDoctorCallback implements HospitalAppointmentDateSchedulingDoctorAdapter.DoctorClickListener {
    
    public final HospitalAppointmentDateSchedulingAdapter adapter;
    public final int position;

    public HospitalAppointmentDateSchedulingDoctorCallback(HospitalAppointmentDateSchedulingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onPeriodSelected(int dateIndex, int orgIndex) {
        if(HospitalAppointmentDateSchedulingAdapter.getListener(adapter) != null) {
            HospitalAppointmentDateSchedulingAdapter.getListener(adapter).onSchedulingClick(position,dateIndex,orgIndex);
        }
    }
}
