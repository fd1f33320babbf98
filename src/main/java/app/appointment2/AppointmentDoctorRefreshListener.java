/*
 * Pull-to-refresh listener for the app-bar doctor list. It requests doctors again for the
 * currently checked types.
 */
package app.appointment2;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.share.kouxiaoer.ui.main.appointment.AppointmentDoctorFragment_Appbar;

public class AppointmentDoctorRefreshListener implements OnRefreshListener {
    public final AppointmentDoctorFragment_Appbar appbar;

    public AppointmentDoctorRefreshListener(AppointmentDoctorFragment_Appbar appbar) {
        this.appbar = appbar;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Passes false, so a pull shows no loading dialog, unlike loadDoctors, which passes true.
        appbar.getPresenter().fetchDoctors(appbar.getContext(), false,
                AppointmentDoctorFragment_Appbar.gCheckedTypeIds(appbar));
    }
}
