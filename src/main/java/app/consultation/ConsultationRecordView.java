/*
 * Callbacks a consultation record presenter uses to push results to the screen. They cover record
 * lists and details, the patient name, order, cancel and submit outcomes, condition collection
 * pages, and the check for an unfinished remote consultation.
 */
package app.consultation;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.CheckRemoteConsultationNotComplete;
import com.share.kouxiaoer.entity.resp.main.home.ConditionConllectPageType;
import com.share.kouxiaoer.entity.resp.main.home.ConsultationRecord;

import java.util.List;

public interface ConsultationRecordView extends IBaseView {

    // 展示问诊记录
    void showConsultationRecords(List<ConsultationRecord> recordList);

    void showPatientName(String patientName, String defaultPatient);

    void showOrderResult(String orderNo, String orderStatus);

    void showCancelResult(String resultCode, String resultMsg);

    void showConditionPages(List<ConditionConllectPageType> conditionConllectPageTypes);

    void showConsultationDetail(ConsultationRecord consultationRecord);

    void showRemoteNotCompleteCheck(CheckRemoteConsultationNotComplete notComplete);

    void showSubmitResult(String resultCode, String orderNo);
}
