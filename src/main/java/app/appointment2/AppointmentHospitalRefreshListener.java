/*
 * Reloads the hospital list when a pull-to-refresh gesture fires, using the presenter held by
 * AppointmentHospitalFragment_Appbar.
 */
package app.appointment2;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.share.kouxiaoer.ui.main.appointment.AppointmentHospitalFragment_Appbar;

public class AppointmentHospitalRefreshListener implements OnRefreshListener {

    public final AppointmentHospitalFragment_Appbar appbar;

    public AppointmentHospitalRefreshListener(AppointmentHospitalFragment_Appbar appbar) {
        this.appbar = appbar;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Passing false means no loading dialog is shown for a pull refresh. The view is still
        // used for the result or the error.
        appbar.getPresenter().loadHospitalList(appbar.getContext(), false);
    }
}
