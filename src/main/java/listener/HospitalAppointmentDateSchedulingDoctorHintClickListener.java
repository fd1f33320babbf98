/*
 * Opens HospitalAppointmentActivity_V2 for the hospital in a clicked hint row, with the org id
 * under hospitalNo and the org name under orgName. It goes through openReplacing rather than the
 * open call that the doctor detail listeners use.
 */
package listener;

import android.os.Bundle;
import android.view.View;

import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingDoctorHintAdapter_V2;
import com.share.kouxiaoer.ui.main.appointment.HospitalAppointmentActivity_V2;

import app.util.ActivityNavigator;
import app.util.ViewClickGuard;

public class HospitalAppointmentDateSchedulingDoctorHintClickListener implements View.OnClickListener {
    public final HospitalAppointmentDateSchedulingDoctorHintAdapter_V2 adapter;
    public final int position;
    
    public HospitalAppointmentDateSchedulingDoctorHintClickListener(HospitalAppointmentDateSchedulingDoctorHintAdapter_V2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily( v);
        
        Bundle bundle = new Bundle();
        // Both values come from the same item, looked up at click time, so the id and the name
        // always describe one hospital.
        bundle.putString("hospitalNo", adapter.getItem(position).getOrgId());
        bundle.putString("orgName", adapter.getItem(position).getOrgName());
        ActivityNavigator.openReplacing(adapter.getContext(), HospitalAppointmentActivity_V2.class, bundle);
    }
}
