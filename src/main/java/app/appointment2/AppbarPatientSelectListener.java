/*
 * Handles a patient picked in the patient dialog. It first records the chosen card on the screen,
 * then asks the presenter to submit a booking. The booking uses the card's getYlzh value together
 * with the doctor number, date and shift already stored on the screen.
 */
package app.appointment2;

import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.ui.main.appointment.HospitalAppointmentActivity_V2_Appbar;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;

public class AppbarPatientSelectListener implements ChoosePatientDialog.OnPatientChosenListener {
    public final HospitalAppointmentActivity_V2_Appbar appbar;

    public AppbarPatientSelectListener(HospitalAppointmentActivity_V2_Appbar appbar) {
        this.appbar = appbar;
    }

    @Override
    public void onPatientChosen(ValvoBex valvoBex) {
        HospitalAppointmentActivity_V2_Appbar.setSelectedCard(appbar, valvoBex);
        // The doctor number, date and shift are read only at this point, so they must have been
        // stored on the screen before the dialog reports a choice.
        appbar.getPresenter().submitAppointment(appbar, valvoBex.getYlzh(), HospitalAppointmentActivity_V2_Appbar.getDoctorNo(appbar), HospitalAppointmentActivity_V2_Appbar.getSelectedDate(appbar), HospitalAppointmentActivity_V2_Appbar.getShift(appbar));
    }
}
