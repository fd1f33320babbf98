/*
 * Patient selection listener that broadcasts the chosen patient numbers on the event bus as a
 * PatientEvent tagged "consultation_choose_patient_to_refresh". Subscribers to that tag decide how
 * to react.
 */
package app.consultation;

import com.share.kouxiaoer.entity.event.PatientEvent;
import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment_Appbar;
import com.share.kouxiaoer.view.dialog.FloatChoosePatientDialog;

import app.event.EventBusHelper;

public class PatientChooseCallback implements FloatChoosePatientDialog.PatientSelectListener {
    public final ConsultationRecordFragment_Appbar fragment;

    public PatientChooseCallback(ConsultationRecordFragment_Appbar fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPatientSelected(String patientNos, String patientName) {
        PatientEvent eventMsg = new PatientEvent("consultation_choose_patient_to_refresh");
        // Only the patient numbers string is copied onto the event.
        eventMsg.setPatientNos(patientNos);
        EventBusHelper.getInstance().post(eventMsg);
    }
}
