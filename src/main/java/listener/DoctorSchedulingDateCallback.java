package listener;

import com.share.kouxiaoer.adapter.appointment.DoctorSchedulingDetailDateAdapter_V2;
import com.share.kouxiaoer.adapter.appointment.DoctorSchedulingDetailDateHospitalAdapter_v2;

/**
 * Passes a hospital period click from a date row's nested adapter upward, with the date row first,
 * e.g. row 2 with hospital 1 and period 0 gives onPeriodClick(2, 1, 0).
 */
public class DoctorSchedulingDateCallback implements DoctorSchedulingDetailDateHospitalAdapter_v2.OnHospitalPeriodClickListener {
    
    public final DoctorSchedulingDetailDateAdapter_V2 adapter;
    public final int position;

    public DoctorSchedulingDateCallback(DoctorSchedulingDetailDateAdapter_V2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onPeriodClick(int hospitalIndex, int periodIndex) {
        if (DoctorSchedulingDetailDateAdapter_V2.getListener(adapter) != null) {
            DoctorSchedulingDetailDateAdapter_V2.getListener(adapter).onPeriodClick(position, hospitalIndex, periodIndex);
        }
    }
}
