/*
 * Presenter for the consultation record screen, which sends some requests itself and delegates two
 * loads to helper presenters. attachView creates a PatientCardPresenter and a
 * WorkingHoursPresenter and attaches both to the same view, and detachView detaches all three. Its
 * own request methods each check that a view is attached, build a parameter object with a fixed
 * code string, and subscribe a callback built with this presenter. loadPage and loadRecords do
 * nothing until attachView has created the helpers.
 */
package app.consultation;

import android.content.Context;

import app.account.PatientCardPresenter;
import app.account.WorkingHoursPresenter;
import app.util.TextFormatUtils;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BaseApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.CheckNotEvaluationConsultParam;
import com.share.kouxiaoer.entity.req.CheckRemoteConsultationNotCompleteParam;
import com.share.kouxiaoer.entity.req.ConditionCollectPageTypeListParam;
import com.share.kouxiaoer.entity.req.ConsultationRecordParam;

public class ConsultationPresenter extends BasePresenter<ConsultationRecordView> implements ChatSessionContract {

    /**
     * Serves loadRecords; it is created in attachView, so it is null before the first attach.
     */
    public PatientCardPresenter recordPresenter;
    /**
     * Serves loadPage; it is also created in attachView.
     */
    public WorkingHoursPresenter templatePresenter;

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);

        // The helpers share this view, so their results and dialogs reach the same screen.
        recordPresenter = new PatientCardPresenter();
        recordPresenter.attachView(view);

        templatePresenter = new WorkingHoursPresenter();
        templatePresenter.attachView(view);
    }

    @Override
    public void detachView() {
        // The base view is detached first; the null checks cover a detach with no earlier attach.
        super.detachView();
        if (recordPresenter != null) {
            recordPresenter.detachView();
        }
        if (templatePresenter != null) {
            templatePresenter.detachView();
        }
    }

    /**
     * pageNum and inquiryStartTime are passed unchanged to loadWorkingHours; before attachView,
     * the call is ignored.
     */
    public void loadPage(Context context, int pageNum, String inquiryStartTime) {
        if (templatePresenter != null) {
            templatePresenter.loadWorkingHours(context, pageNum, inquiryStartTime);
        }
    }

    public void checkUnfinishedConsult(final Context context, final String patientNo) {
        // Returns without sending anything when no view is attached, as the other request methods
        // also do.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            CheckRemoteConsultationNotCompleteParam param = new CheckRemoteConsultationNotCompleteParam();
            param.setCode("app.checkUnfinishedConsultRecordV2");
            param.setPatientNo(patientNo);
            // RemoteCheckCallback receives the result of the unfinished-consultation check.
            addSubscription(getApiService(context).checkRemoteConsultationNotComplete(param),
                    new RemoteCheckCallback(this));
        }
    }

    /**
     * Lists the condition-page types for one consultation; ConditionPageListCallback handles the
     * reply.
     */
    public void loadConditionPageTypes(final Context context, final String consultId) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            ConditionCollectPageTypeListParam param = new ConditionCollectPageTypeListParam();
            param.setCode("app.listConsultTemplPage");
            param.setConsultId(consultId);
            addSubscription(getApiService(context).getConditionConllectPageTypeList(param),
                    new ConditionPageListCallback(this));
        }
    }

    /**
     * Delegates to recordPresenter.loadAllPatients, and is ignored before attachView.
     */
    public void loadRecords(Context context) {
        if(recordPresenter!=null) {
            recordPresenter.loadAllPatients(context);
        }
    }

    public void loadConsultationRecords(Context context, String patientNo, String startTime, String endTime) {
        // Unlike the other request methods, this one shows no loading dialog.
        if (isViewAttached()) {
            ConsultationRecordParam param = new ConsultationRecordParam();
            param.setCode("app.listConsultRecord");
            // With no patient number, the list is requested by the stored user id; for example, an
            // empty patientNo sends userId and no patientNo. Otherwise, only patientNo is set.
            if (TextFormatUtils.isEmpty(patientNo)) {
                // The application context must be a KXEApplication, or the cast throws
                // ClassCastException.
                BaseApplication baseApp = (KXEApplication) context.getApplicationContext();
                if (baseApp != null) {
                    param.setUserId(baseApp.getStoredUserId());
                }
            } else {
                param.setPatientNo(patientNo);
            }
            // An empty start or end time is simply left unset on the parameter.
            if (!TextFormatUtils.isEmpty(startTime)) {
                param.setStartTime(startTime);
            }
            if (!TextFormatUtils.isEmpty(endTime)) {
                param.setEndTime(endTime);
            }
            // ConsultationRecordListCallback handles the returned list.
            addSubscription(getApiService(context).getConsultationRecordList(param),
                    new ConsultationRecordListCallback(this));
        }
    }

    // 检查未评价问诊记录
    public void checkNotEvaluated(Context context, String patientNo) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            CheckNotEvaluationConsultParam param = new CheckNotEvaluationConsultParam();
            param.setCode("app.checkNotEvaluationConsult");
            param.setPatientNo(patientNo);
            // ConsultationRecordCallback2 handles the reply to the check for consultations not yet
            // evaluated.
            addSubscription(getApiService(context).checkNotEvaluationConsult(param),
                    new ConsultationRecordCallback2(this));
        }
    }

    // Accessors for the request callbacks: each returns the attached view.
    public static ConsultationRecordView viewForPageList(ConsultationPresenter presenter) { return presenter.mView; }
    /**
     * All 21 accessors have the same body, so which one a caller picks makes no difference to the
     * result.
     */
    public static ConsultationRecordView viewForPageListCheck(ConsultationPresenter presenter) { return presenter.mView; }
    public static ConsultationRecordView viewForPageListError(ConsultationPresenter presenter) { return presenter.mView; }
    public static ConsultationRecordView viewForPageListErrorCheck(ConsultationPresenter presenter) { return presenter.mView; }
    public static ConsultationRecordView viewForPageListFinish(ConsultationPresenter presenter) { return presenter.mView; }
    public static ConsultationRecordView viewForPageListFinishCheck(ConsultationPresenter presenter) { return presenter.mView; }
    public static ConsultationRecordView viewForRecord(ConsultationPresenter presenter) { return presenter.mView; }
    public static ConsultationRecordView viewForRecordCheck(ConsultationPresenter presenter) { return presenter.mView; }
    public static ConsultationRecordView viewForRecordError(ConsultationPresenter presenter) { return presenter.mView; }
    public static ConsultationRecordView viewForRecordErrorCheck(ConsultationPresenter presenter) { return presenter.mView; }
    public static ConsultationRecordView viewForRecordFinish(ConsultationPresenter presenter) { return presenter.mView; }
    public static ConsultationRecordView viewForRecordFinishCheck(ConsultationPresenter presenter) { return presenter.mView; }
    public static ConsultationRecordView viewForRecordList(ConsultationPresenter presenter) { return presenter.mView; }
    public static ConsultationRecordView viewForRecordListCheck(ConsultationPresenter presenter) { return presenter.mView; }
    public static ConsultationRecordView viewForRecordListError(ConsultationPresenter presenter) { return presenter.mView; }
    public static ConsultationRecordView viewForRecordListErrorCheck(ConsultationPresenter presenter) { return presenter.mView; }
    public static ConsultationRecordView viewForRecordListFinish(ConsultationPresenter presenter) { return presenter.mView; }
    public static ConsultationRecordView viewForRecordListFinishCheck(ConsultationPresenter presenter) { return presenter.mView; }
    public static ConsultationRecordView viewForRemoteCheck(ConsultationPresenter presenter) { return presenter.mView; }
    public static ConsultationRecordView viewForRemoteCheckError(ConsultationPresenter presenter) { return presenter.mView; }
    public static ConsultationRecordView viewForRemoteCheckFinish(ConsultationPresenter presenter) { return presenter.mView; }
}
