/*
 * Callback for a patient picked in the floating chooser dialog. It posts a PatientEvent carrying
 * the picked patient number on the shared event bus, under the record-refresh tag that subscribers
 * match on.
 */
package app.consultation;

import com.share.kouxiaoer.entity.event.PatientEvent;
import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment;
import com.share.kouxiaoer.view.dialog.FloatChoosePatientDialog;

import app.event.EventBusHelper;

public class PatientChooseCallback2 implements FloatChoosePatientDialog.PatientSelectListener {

    public final ConsultationRecordFragment fragment;

    public PatientChooseCallback2(ConsultationRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPatientSelected(String patientNo, String patientName) {
        // Only the patient number goes into the event, and the picked name is dropped.
        PatientEvent event = new PatientEvent("consultation_choose_patient_to_refresh");
        event.setPatientNos(patientNo);
        EventBusHelper.getInstance().post(event);
    }
}
