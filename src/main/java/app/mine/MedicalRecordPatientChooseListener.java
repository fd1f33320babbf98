/*
 * Reacts to a patient picked in the floating patient dialog on the medical record screen, storing
 * the pick and reloading records only when it changed.
 */
package app.mine;

import com.share.kouxiaoer.ui.main.my.MedicalRecordActivity;
import com.share.kouxiaoer.view.dialog.FloatChoosePatientDialog;

import app.util.ObjectUtils;

public class MedicalRecordPatientChooseListener implements FloatChoosePatientDialog.PatientSelectListener {

    public final MedicalRecordActivity activity;

    public MedicalRecordPatientChooseListener(MedicalRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * The value set by setDoctorNo holds the latest pick and getPatientNo the last one acted on;
     * e.g. patientNo "A" and pick "B" stores "B" in both and calls autoRefresh, while picking "A"
     * again does nothing.
     */
    @Override
    public void onPatientSelected(String patientId, String patientName) {
        //设置选中的就诊人id
        MedicalRecordActivity.setDoctorNo(this.activity,patientId);

        //就诊人是否发生改变
        if (!ObjectUtils.isEqual(MedicalRecordActivity.getPatientNo(activity),MedicalRecordActivity.getDoctorNo(activity))) {
            //1.本地记忆本次就诊人id
            MedicalRecordActivity.setPatientNo(this.activity,MedicalRecordActivity.getDoctorNo(this.activity));
            //2.触发adapter刷新
            this.activity.refresh_layout.autoRefresh();
        }
    }
}
