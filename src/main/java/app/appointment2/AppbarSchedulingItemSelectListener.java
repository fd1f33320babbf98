/*
 * Turns a tap on a scheduling entry into a schedule load for that entry's doctor and shift. Both
 * tap kinds follow the same nested path: the scheduling at position, then its data item at
 * itemPosition. The primary tap then picks from the groups list at childPosition, and the
 * secondary tap picks from the numSources list. Only the primary tap first copies the date of the
 * selected date tab into the screen's selected date.
 */
package app.appointment2;

import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingAdapter_V2;
import com.share.kouxiaoer.ui.main.appointment.HospitalAppointmentActivity_V2_Appbar;

public class AppbarSchedulingItemSelectListener implements HospitalAppointmentDateSchedulingAdapter_V2.SchedulingV2ClickListener {
    public final HospitalAppointmentActivity_V2_Appbar appbar;

    public AppbarSchedulingItemSelectListener(HospitalAppointmentActivity_V2_Appbar appbar) {
        this.appbar = appbar;
    }

    @Override
    public void onSchedulingPrimary(int position, int itemPosition, int childPosition) {
        // The date is copied only when the selected index is not -1 and is below the date list
        // size. For example, index 2 with two dates skips the copy and keeps the previously stored
        // date.
        if(HospitalAppointmentActivity_V2_Appbar.getSelectedIndex(appbar)!=-1
                && HospitalAppointmentActivity_V2_Appbar.getDates(appbar).size() > HospitalAppointmentActivity_V2_Appbar.getSelectedIndex(appbar)) {
            HospitalAppointmentActivity_V2_Appbar.setSelectedDate(appbar, HospitalAppointmentActivity_V2_Appbar.getDates(appbar).get(HospitalAppointmentActivity_V2_Appbar.getSelectedIndex(appbar)).getDate());
        }
        // The three indices are used exactly as the adapter reports them, so together they must
        // address an existing groups entry.
        HospitalAppointmentActivity_V2_Appbar.loadSchedules(appbar,
                HospitalAppointmentActivity_V2_Appbar.getSchedulings(appbar).get(position).getData().get(itemPosition).getGroups().get(childPosition).getDoctorNo(),
                HospitalAppointmentActivity_V2_Appbar.getSchedulings(appbar).get(position).getData().get(itemPosition).getGroups().get(childPosition).getShift()
        );
    }

    @Override
    public void onSchedulingSecondary(int position, int itemPosition, int childPosition) {
        // This path leaves the selected date untouched, so the load uses whatever date was stored
        // earlier.
        HospitalAppointmentActivity_V2_Appbar.loadSchedules(appbar,
                HospitalAppointmentActivity_V2_Appbar.getSchedulings(appbar).get(position).getData().get(itemPosition).getNumSources().get(childPosition).getDoctorNo(),
                HospitalAppointmentActivity_V2_Appbar.getSchedulings(appbar).get(position).getData().get(itemPosition).getNumSources().get(childPosition).getShift()
        );
    }
}
