/*
 * Handles a tap on a doctor's period in the scheduling list. It stores the selected date, the
 * doctor number and the shift on the activity, then asks the presenter to load all patients.
 */
package app.appointment2;

import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingAdapter;
import com.share.kouxiaoer.ui.main.appointment.HospitalAppointmentActivity;

public class SchedulingItemSelectListener implements HospitalAppointmentDateSchedulingAdapter.SchedulingClickListener {
    public final HospitalAppointmentActivity activity;

    public SchedulingItemSelectListener(HospitalAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSchedulingClick(int position, int itemPosition, int childPosition) {
        // The date is copied only for an index that is not -1 and is below the date list size. For
        // example, index 3 with three dates keeps the previous date.
        if(HospitalAppointmentActivity.getSelectedIndex(activity)!=-1
                && HospitalAppointmentActivity.getDateList(activity).size() > HospitalAppointmentActivity.getSelectedIndex(activity)) {
            HospitalAppointmentActivity.setSelectedDate(activity, HospitalAppointmentActivity.getDateList(activity).get(HospitalAppointmentActivity.getSelectedIndex(activity)).getDate());
        }
        // The indices select the scheduling at position and then the doctor at itemPosition. The
        // doctor number comes from that doctor; the shift comes from that doctor's period at
        // childPosition.
        HospitalAppointmentActivity.setDoctorNo(activity, HospitalAppointmentActivity.getSchedulingList(activity).get(position).getDoctorList().get(itemPosition).getDoctorNo());
        // The shift is stored through setShift, and PatientSelectListener reads it back with
        // getShift.
        HospitalAppointmentActivity.setShift(activity, HospitalAppointmentActivity.getSchedulingList(activity).get(position).getDoctorList().get(itemPosition).getHospitalPeriodList().get(childPosition).getShift());
        // Patients are loaded last, after the date, doctor and shift are stored, because the
        // booking made once a patient is chosen reads those values back.
        activity.getPresenter().loadAllPatients(activity);
    }

}
