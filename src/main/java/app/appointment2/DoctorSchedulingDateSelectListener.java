/*
 * Handles a tap on one scheduled period in a doctor's date list. For a logged-in user, the chosen
 * date and that period's shift are stored on the activity, and then the presenter loads the
 * patients. A logged-out user sees the login-required dialog, and nothing is stored. The three
 * indexes address dateList[dateIndex].dateHospitalList[hospitalIndex].datePeriodList[periodIndex],
 * so each must be in range for its list.
 */
package app.appointment2;

import com.share.kouxiaoer.adapter.appointment.DoctorSchedulingDetailDateAdapter_V2;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorSchedulingDetailDate;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorSchedulingDetailDateHospital;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorSchedulingDetailDateHospitalPeriod;
import com.share.kouxiaoer.ui.main.appointment.DoctorSchedulingDetailActivity_V2;

import app.helper.DialogUtils;

public class DoctorSchedulingDateSelectListener
        implements DoctorSchedulingDetailDateAdapter_V2.OnDatePeriodClickListener {
    public final DoctorSchedulingDetailActivity_V2 activity;

    public DoctorSchedulingDateSelectListener(
            DoctorSchedulingDetailActivity_V2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPeriodClick(int dateIndex,
                              int hospitalIndex,
                              int periodIndex) {
        if (activity.getApp().isLogin()) {
            // Example: indexes (2, 0, 1) select the third date, its first hospital, and that
            // hospital's second period.
            DoctorSchedulingDetailDate date =
                    DoctorSchedulingDetailActivity_V2.getDateList(activity).get(dateIndex);
            DoctorSchedulingDetailActivity_V2.setSelectedDate(activity, date.getDate());

            // The date list is read a second time with the same dateIndex, so it must not change
            // between the two lookups.
            DoctorSchedulingDetailDateHospital hospital =
                    DoctorSchedulingDetailActivity_V2.getDateList(activity).get(dateIndex).getDateHospitalList()
                            .get(hospitalIndex);
            DoctorSchedulingDetailDateHospitalPeriod period =
                    hospital.getDatePeriodList().get(periodIndex);
            // setSelectedShift receives the period's shift. The date and shift are both stored
            // before loadAllPatients is called.
            DoctorSchedulingDetailActivity_V2.setSelectedShift(activity, period.getShift());

            activity.getPresenter().loadAllPatients(activity);
        } else {
            // The tapped indexes are not kept here, so the user must tap again after logging in.
            DialogUtils.showLoginRequiredDialog(activity);
        }

    }
}
