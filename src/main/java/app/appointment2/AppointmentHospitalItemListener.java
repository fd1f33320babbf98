/*
 * Forwards item clicks from the adapter view to AppointmentHospitalFragment.onItemClick, with the
 * parent, view, position and id unchanged. The view binding passed to the constructor is stored
 * but not used when a click arrives.
 */
package app.appointment2;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.appointment.AppointmentHospitalFragment;
import com.share.kouxiaoer.ui.main.appointment.AppointmentHospitalFragment_ViewBinding;

public class AppointmentHospitalItemListener
        implements AdapterView.OnItemClickListener {

    public final AppointmentHospitalFragment fragment;
    public final AppointmentHospitalFragment_ViewBinding viewBinding;

    public AppointmentHospitalItemListener(
            AppointmentHospitalFragment_ViewBinding viewBinding,
            AppointmentHospitalFragment fragment) {
        this.viewBinding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view,
                            int position,
                            long id) {
        // The position and id pass straight through, so the fragment resolves them against its own
        // adapter.
        fragment.onItemClick(parent, view, position, id);
    }
}
