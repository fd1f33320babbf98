/*
 * Turns a view click on one period cell into onOperationClick(position) on the period adapter's
 * listener. This is the first step of the chain that DoctorSchedulingDateHospitalCallback carries
 * upward.
 */
package listener;

import android.view.View;

import com.share.kouxiaoer.adapter.appointment.DoctorSchedulingDetailDateHospitalPeriodAdapter_V2;

import app.util.ViewClickGuard;

public class DoctorSchedulingDateHospitalPeriodClickListener implements View.OnClickListener {
    public final DoctorSchedulingDetailDateHospitalPeriodAdapter_V2 adapter;
    public final int position;
    
    public DoctorSchedulingDateHospitalPeriodClickListener(DoctorSchedulingDetailDateHospitalPeriodAdapter_V2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The guard call comes first, so it runs even when no listener is registered and the click
        // is otherwise ignored.
        ViewClickGuard.disableTemporarily( v);
        
        if (DoctorSchedulingDetailDateHospitalPeriodAdapter_V2.getListener(adapter) != null) {
            DoctorSchedulingDetailDateHospitalPeriodAdapter_V2.getListener(adapter).onOperationClick(position);
        }
    }
}
