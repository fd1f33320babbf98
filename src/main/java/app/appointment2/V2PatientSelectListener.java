/*
 * When a patient is chosen in the dialog, records the chosen card on the version-two activity,
 * then submits a booking. The booking uses the card's getYlzh value with the doctor number,
 * selected date and shift the activity holds at that moment.
 */
package app.appointment2;

import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.ui.main.appointment.HospitalAppointmentActivity_V2;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;

public class V2PatientSelectListener implements ChoosePatientDialog.OnPatientChosenListener {
    public final HospitalAppointmentActivity_V2 activity;

    public V2PatientSelectListener(HospitalAppointmentActivity_V2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPatientChosen(ValvoBex valvoBex) {
        HospitalAppointmentActivity_V2.setValvoBex(activity, valvoBex);
        activity.getPresenter().submitAppointment(activity, valvoBex.getYlzh(), HospitalAppointmentActivity_V2.getDoctorNo(activity), HospitalAppointmentActivity_V2.getSelectedDate(activity), HospitalAppointmentActivity_V2.getShift(activity));
    }
}
