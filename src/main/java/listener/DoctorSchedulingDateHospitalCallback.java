/*
 * Relays a period operation click from the period adapter to the hospital adapter's listener and
 * puts this hospital row first. Hospital row 1 with period 0 becomes onPeriodClick(1, 0), which
 * DoctorSchedulingDateCallback can then widen with the date row.
 */
package listener;

import com.share.kouxiaoer.adapter.appointment.DoctorSchedulingDetailDateHospitalAdapter_v2;
import com.share.kouxiaoer.adapter.appointment.DoctorSchedulingDetailDateHospitalPeriodAdapter_V2;

public class DoctorSchedulingDateHospitalCallback implements DoctorSchedulingDetailDateHospitalPeriodAdapter_V2.OnPeriodOperationClickListener {
    
    public final DoctorSchedulingDetailDateHospitalAdapter_v2 adapter;
    public final int position;

    public DoctorSchedulingDateHospitalCallback(DoctorSchedulingDetailDateHospitalAdapter_v2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onOperationClick(int periodPosition) {
        // If no listener is set, the click stops here and goes no higher.
        if (DoctorSchedulingDetailDateHospitalAdapter_v2.getListener(adapter) != null) {
            DoctorSchedulingDetailDateHospitalAdapter_v2.getListener(adapter).onPeriodClick(position,periodPosition);
        }
    }
}
