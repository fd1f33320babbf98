/*
 * Item-click listener for the doctor list. It passes each click, with parent, view, position and
 * id untouched, to the fragment's onItemClick, so the fragment decides what a tapped doctor does.
 */
package app.appointment2;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.appointment.AppointmentDoctorFragment;
import com.share.kouxiaoer.ui.main.appointment.AppointmentDoctorFragment_ViewBinding;

public class AppointmentDoctorItemListener implements AdapterView.OnItemClickListener {
    public final AppointmentDoctorFragment_ViewBinding binding;
    public final AppointmentDoctorFragment fragment;

    public AppointmentDoctorItemListener(AppointmentDoctorFragment_ViewBinding binding,
                                  AppointmentDoctorFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.onItemClick(parent, view, position, id);
    }
}
