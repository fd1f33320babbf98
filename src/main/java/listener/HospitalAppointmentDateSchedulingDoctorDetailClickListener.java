/*
 * Opens DoctorSchedulingDetailActivity_V2 for the doctor in the clicked row of the scheduling
 * doctor adapter. The target screen and the bundle key are the same ones DoctorItemClickListener
 * uses from the doctor list.
 */
package listener;

import android.os.Bundle;
import android.view.View;

import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingDoctorAdapter;
import com.share.kouxiaoer.ui.main.appointment.DoctorSchedulingDetailActivity_V2;

import app.util.ActivityNavigator;
import app.util.ViewClickGuard;

public class HospitalAppointmentDateSchedulingDoctorDetailClickListener implements View.OnClickListener {
    public final HospitalAppointmentDateSchedulingDoctorAdapter adapter;
    public final int position;
    
    public HospitalAppointmentDateSchedulingDoctorDetailClickListener(HospitalAppointmentDateSchedulingDoctorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily( v);
        
        // The Bundle carries only doctorNo. It is read from the adapter item at this position when
        // the click happens, not when the listener is built.
        Bundle bundle = new Bundle();
        bundle.putString("doctorNo", adapter.getItem(position).getDoctorNo());
        ActivityNavigator.open(adapter.getContext(), DoctorSchedulingDetailActivity_V2.class, bundle);
    }
}
