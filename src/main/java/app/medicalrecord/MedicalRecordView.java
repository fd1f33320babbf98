package app.medicalrecord;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.MedicalRecord;

/**
 * Screen contract for medical record details: show the loaded record, or show an error status and
 * message.
 */
public interface MedicalRecordView extends IBaseView {
    void showMedicalRecord(MedicalRecord record);
    void showError(String status, String msg);
}
