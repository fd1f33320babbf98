/*
 * Opens HospitalAppointmentActivity, not the _V2 screen, for the hospital on a clicked doctor row
 * through openReplacing. The org id goes under hospitalNo and the org name under orgName.
 */
package listener;

import android.os.Bundle;
import android.view.View;

import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingDoctorAdapter;
import com.share.kouxiaoer.ui.main.appointment.HospitalAppointmentActivity;

import app.util.ActivityNavigator;
import app.util.ViewClickGuard;

public class HospitalAppointmentDateSchedulingDoctorHospitalClickListener implements View.OnClickListener {
    public final HospitalAppointmentDateSchedulingDoctorAdapter adapter;
    public final int position;
    
    public HospitalAppointmentDateSchedulingDoctorHospitalClickListener(HospitalAppointmentDateSchedulingDoctorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily( v);
        
        // The keys and values match the hint listener. Only the source adapter and the target
        // activity class differ.
        Bundle bundle = new Bundle();
        bundle.putString("hospitalNo", adapter.getItem(position).getOrgId());
        bundle.putString("orgName", adapter.getItem(position).getOrgName());
        ActivityNavigator.openReplacing(adapter.getContext(), HospitalAppointmentActivity.class, bundle);
    }
}
