/*
 * Reloads the appointment data for the currently selected date tab when the user pulls the list to
 * refresh.
 */
package app.appointment2;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.share.kouxiaoer.ui.main.appointment.HospitalAppointmentActivity_V2_Appbar;

public class AppbarRefreshListener implements OnRefreshListener {
    public final HospitalAppointmentActivity_V2_Appbar appbar;

    public AppbarRefreshListener(HospitalAppointmentActivity_V2_Appbar appbar) {
        this.appbar = appbar;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The selected index is checked against the date list before use. For example, with three
        // dates an index of -1 or 3 fails the check: the refresh is finished at once so the
        // indicator closes, and no request is sent.
        int index = HospitalAppointmentActivity_V2_Appbar.getSelectedIndex(appbar);
        if (index < 0 || index >= HospitalAppointmentActivity_V2_Appbar.getDates(appbar).size()) {
            refreshlayout.finishRefresh();
            return;
        }
        // For an index in range, the request uses the hospital number and the date of the selected
        // entry, with the flag passed as false.
        appbar.getPresenter().fetchAppointmentDates(appbar, false, HospitalAppointmentActivity_V2_Appbar.getHospitalNo(appbar), HospitalAppointmentActivity_V2_Appbar.getDates(appbar).get(index).getDate());
    }
}
