/*
 * Toggles one V2 doctor item's local show flag and refreshes the adapter. It does this only when
 * the adapter's period type is AM, PM, NIGHT or OTHER, and every other value ends the click after
 * the guard call.
 */
package listener;

import android.view.View;

import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingDoctorAdapter_V2;

import app.util.ViewClickGuard;

public class HospitalAppointmentDateSchedulingDoctorV2ShowClickListener implements View.OnClickListener {
    public final HospitalAppointmentDateSchedulingDoctorAdapter_V2 adapter;
    public final int position;
    
    public HospitalAppointmentDateSchedulingDoctorV2ShowClickListener(HospitalAppointmentDateSchedulingDoctorAdapter_V2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily( v);
        
        // 只允许上午、下午、夜间、其他时段点击
        switch (HospitalAppointmentDateSchedulingDoctorAdapter_V2.getPeriodType(adapter)) {
            // AM, PM and NIGHT fall through to OTHER's break, so all four go on to the toggle
            // below. A null period type would throw NullPointerException at the switch.
            case "AM":
                
            case "PM":
                
            case "NIGHT":
                
            case "OTHER":
                
                break;
            // REST falls through to default and returns, as does any string not listed.
            case "REST":
            
            default:
                return;
        }
        
        if (!adapter.getItem(position).isLocalShow()) {
            adapter.getItem(position).setLocalShow(true);
        } else {
            adapter.getItem(position).setLocalShow(false);
        }
        // Only this item's flag changed, yet the whole adapter is refreshed so every row rebinds.
        adapter.notifyDataSetChanged();
    }
}
