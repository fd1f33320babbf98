/*
 * When a patient is chosen in the dialog, stores the chosen card on the activity, then submits a
 * booking. The booking uses the card's getYlzh value plus the doctor number, selected date and
 * shift that SchedulingItemSelectListener stored earlier.
 */
package app.appointment2;

import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.ui.main.appointment.HospitalAppointmentActivity;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;

public class PatientSelectListener implements ChoosePatientDialog.OnPatientChosenListener {
    public final HospitalAppointmentActivity activity;

    public PatientSelectListener(HospitalAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatientChosen(ValvoBex valvoBex) {
        HospitalAppointmentActivity.setValvoBex(activity, valvoBex);
        activity.getPresenter().submitAppointment(activity,valvoBex.getYlzh(),HospitalAppointmentActivity.getDoctorNo(activity),HospitalAppointmentActivity.getSelectedDate(activity),HospitalAppointmentActivity.getShift(activity));
    }
}
