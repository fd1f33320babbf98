/*
 * Forwards item clicks from the adapter view to AppointmentHospitalFragment_Appbar.onItemClick,
 * passing the parent, view, position and id unchanged. It stores the view binding it was built
 * with next to the fragment, but only the fragment is used when a click arrives.
 */
package app.appointment2;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.appointment.AppointmentHospitalFragment_Appbar;
import com.share.kouxiaoer.ui.main.appointment.AppointmentHospitalFragment_Appbar_ViewBinding;

public class AppointmentHospitalAppbarItemListener
        implements AdapterView.OnItemClickListener {
    public final AppointmentHospitalFragment_Appbar appbar;
    public final AppointmentHospitalFragment_Appbar_ViewBinding viewBinding;

    public AppointmentHospitalAppbarItemListener(
            AppointmentHospitalFragment_Appbar_ViewBinding viewBinding,
            AppointmentHospitalFragment_Appbar appbar) {
        this.viewBinding = viewBinding;
        this.appbar = appbar;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view,
                            int position,
                            long id) {
        // The position and id are not translated here, so the fragment must read them against the
        // adapter it supplied.
        appbar.onItemClick(parent, view, position, id);
    }
}
