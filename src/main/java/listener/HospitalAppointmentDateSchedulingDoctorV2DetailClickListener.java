/*
 * Opens DoctorSchedulingDetailActivity_V2 for the doctor in a clicked row of the V2 scheduling
 * doctor adapter, passing its doctorNo. It follows the non-V2 detail listener, with only the
 * adapter type changed.
 */
package listener;

import android.os.Bundle;
import android.view.View;

import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingDoctorAdapter_V2;
import com.share.kouxiaoer.ui.main.appointment.DoctorSchedulingDetailActivity_V2;

import app.util.ActivityNavigator;
import app.util.ViewClickGuard;

public class HospitalAppointmentDateSchedulingDoctorV2DetailClickListener implements View.OnClickListener {
    public final HospitalAppointmentDateSchedulingDoctorAdapter_V2 adapter;
    public final int position;
    
    public HospitalAppointmentDateSchedulingDoctorV2DetailClickListener(HospitalAppointmentDateSchedulingDoctorAdapter_V2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily( v);
        
        // The doctorNo is read from the adapter at this position when the click happens, so the
        // screen opens for whichever item sits there at that moment.
        Bundle bundle = new Bundle();
        bundle.putString("doctorNo", adapter.getItem(position).getDoctorNo());
        ActivityNavigator.open(adapter.getContext(), DoctorSchedulingDetailActivity_V2.class, bundle);
    }
}
