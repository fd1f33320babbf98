/*
 * Passes each item click from an adapter view straight to the appointment screen's own
 * onItemClick, with the parent, view, position and id unchanged. The view-binding reference is
 * stored when the listener is built but is never read here.
 */
package app.appointment2;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.appointment.HospitalAppointmentActivity_V2_Appbar;
import com.share.kouxiaoer.ui.main.appointment.HospitalAppointmentActivity_V2_Appbar_ViewBinding;

public class AppbarItemClickListener implements AdapterView.OnItemClickListener {
    public final HospitalAppointmentActivity_V2_Appbar_ViewBinding binding;
    public final HospitalAppointmentActivity_V2_Appbar appbar;

    public AppbarItemClickListener(HospitalAppointmentActivity_V2_Appbar_ViewBinding binding, HospitalAppointmentActivity_V2_Appbar appbar) {
        this.binding = binding;
        this.appbar = appbar;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        appbar.onItemClick(parent, view, position, id);
    }
}
