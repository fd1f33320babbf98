/*
 * When a patient is chosen in the dialog on a doctor's schedule, records the chosen card on the
 * activity. It then asks the activity's presenter to book that patient with the doctor number,
 * date and shift the activity currently holds.
 */
package app.appointment2;

import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.ui.main.appointment.DoctorSchedulingDetailActivity_V2;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;

/**
 * The patient chosen on the doctor's schedule is booked for the selected date and shift.
 */
public class DoctorSchedulingPatientSelectListener implements ChoosePatientDialog.OnPatientChosenListener {
    /**
     * The activity supplies the presenter and the selected doctor, date and shift.
     */
    public final DoctorSchedulingDetailActivity_V2 activity;

    public DoctorSchedulingPatientSelectListener(DoctorSchedulingDetailActivity_V2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPatientChosen(ValvoBex valvoBex) {
        // The chosen card is stored on the activity before the booking request goes out.
        DoctorSchedulingDetailActivity_V2.setSelectedCard(activity, valvoBex);
        // Sends the card's getYlzh value together with the doctor number, date and shift read from
        // the activity at the time of the click.
        activity.getPresenter().submitAppointment(activity, valvoBex.getYlzh(),
                DoctorSchedulingDetailActivity_V2.getDoctorNo(activity),
                DoctorSchedulingDetailActivity_V2.getSelectedDate(activity),
                DoctorSchedulingDetailActivity_V2.getSelectedShift(activity));
    }
}
