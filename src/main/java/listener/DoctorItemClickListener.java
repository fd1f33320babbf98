/*
 * Opens DoctorSchedulingDetailActivity_V2 for the clicked doctor row, passing the row's doctorNo
 * in a Bundle through ActivityNavigator.open with the adapter's context.
 */
package listener;

import android.os.Bundle;
import android.view.View;

import com.share.kouxiaoer.adapter.appointment.AppointmentDoctorAdapter;
import com.share.kouxiaoer.ui.main.appointment.DoctorSchedulingDetailActivity_V2;

import app.util.ActivityNavigator;
import app.util.ViewClickGuard;

public class DoctorItemClickListener implements View.OnClickListener {
    public final AppointmentDoctorAdapter adapter;
    public final int position;
    
    public DoctorItemClickListener(AppointmentDoctorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily( v);
        
        // The item is fetched at click time rather than when the listener is built, so the number
        // is whatever the adapter holds at this position then.
        Bundle bundle = new Bundle();
        bundle.putString("doctorNo", adapter.getItem(position).getDoctorNo());
        ActivityNavigator.open(adapter.getContext(), DoctorSchedulingDetailActivity_V2.class, bundle);
    }
}
