/*
 * Item-click listener for the app-bar doctor list. It passes every click to the fragment's own
 * onItemClick with the parent, view, position and id unchanged. All click handling therefore stays
 * in the fragment, and this class only bridges the adapter view to it.
 */
package app.appointment2;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.appointment.AppointmentDoctorFragment_Appbar;
import com.share.kouxiaoer.ui.main.appointment.AppointmentDoctorFragment_Appbar_ViewBinding;

public class AppointmentDoctorAppbarItemListener implements AdapterView.OnItemClickListener {
    public final AppointmentDoctorFragment_Appbar_ViewBinding binding;
    public final AppointmentDoctorFragment_Appbar appbar;

    public AppointmentDoctorAppbarItemListener(AppointmentDoctorFragment_Appbar_ViewBinding binding,
                                        AppointmentDoctorFragment_Appbar appbar) {
        this.binding = binding;
        this.appbar = appbar;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        appbar.onItemClick(parent, view, position, id);
    }
}
