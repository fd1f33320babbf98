/*
 * Starts map navigation to the clicked hospital row. It hands MapNavigator.navigate the adapter's
 * context, the item's getWd and getJd values in that order, and its name.
 */
package listener;

import android.view.View;

import com.share.kouxiaoer.adapter.appointment.AppointmentHospitalAdapter;

import app.map.MapNavigator;
import app.util.ViewClickGuard;

public class HospitalItemClickListener implements View.OnClickListener {
    public final AppointmentHospitalAdapter adapter;
    public final int position;
    
    public HospitalItemClickListener(AppointmentHospitalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily( v);
        // All three reads use this position at click time.
        MapNavigator.navigate(adapter.getContext(), adapter.getItem(position).getWd(), adapter.getItem(position).getJd(), adapter.getItem(position).getName());
    }
}
