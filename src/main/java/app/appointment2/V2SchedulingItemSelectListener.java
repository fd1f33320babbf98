package app.appointment2;

import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingAdapter_V2;
import com.share.kouxiaoer.ui.main.appointment.HospitalAppointmentActivity_V2;

/**
 * Turns a tap on a version-two scheduling entry into an appointment query for that entry's doctor
 * and shift. Both tap kinds reach the scheduling at position and then its data item at
 * itemPosition. The primary tap then takes the groups entry at childPosition, and the secondary
 * tap takes the numSources entry. Only the primary tap first copies the selected date tab's date
 * into the activity.
 */
public class V2SchedulingItemSelectListener implements HospitalAppointmentDateSchedulingAdapter_V2.SchedulingV2ClickListener {
    public final HospitalAppointmentActivity_V2 activity;

    public V2SchedulingItemSelectListener(HospitalAppointmentActivity_V2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSchedulingPrimary(int position, int itemPosition, int childPosition) {
        // The copy happens only for an index that is not -1 and is below the date list size. For
        // example, index 0 with an empty list leaves the stored date unchanged.
        if(HospitalAppointmentActivity_V2.getSelectedIndex(activity)!=-1
                && HospitalAppointmentActivity_V2.getDateList(activity).size() > HospitalAppointmentActivity_V2.getSelectedIndex(activity)) {
            HospitalAppointmentActivity_V2.setSelectedDate(activity, HospitalAppointmentActivity_V2.getDateList(activity).get(HospitalAppointmentActivity_V2.getSelectedIndex(activity)).getDate());
        }
        // The doctor number and shift both come from the same groups entry, so the indices must
        // address an existing one.
        HospitalAppointmentActivity_V2.invokeQueryAppointments(activity,
                HospitalAppointmentActivity_V2.getSchedulingList(activity).get(position).getData().get(itemPosition).getGroups().get(childPosition).getDoctorNo(),
                HospitalAppointmentActivity_V2.getSchedulingList(activity).get(position).getData().get(itemPosition).getGroups().get(childPosition).getShift()
        );
    }

    @Override
    public void onSchedulingSecondary(int position, int itemPosition, int childPosition) {
        // No date is copied on this path, so the query relies on the date already stored on the
        // activity.
        HospitalAppointmentActivity_V2.invokeQueryAppointments(activity,
                HospitalAppointmentActivity_V2.getSchedulingList(activity).get(position).getData().get(itemPosition).getNumSources().get(childPosition).getDoctorNo(),
                HospitalAppointmentActivity_V2.getSchedulingList(activity).get(position).getData().get(itemPosition).getNumSources().get(childPosition).getShift()
        );
    }


}
