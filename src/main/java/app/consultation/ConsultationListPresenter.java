/*
 * Runs the consultation list page's server calls against the attached ConsultationView. Each
 * request method checks that a view is attached, builds a parameter carrying its HttpConfig code,
 * and hands the API call and a callback to addSubscription. The list request and the
 * unfinished-consultation check use separate callback classes that reach the view through the
 * static accessors. The unrated check and the cancellation are handled inline, parsing the body's
 * JSON data into RespData, where status "0" means success. Working-hours lookups go to a nested
 * presenter that attachView creates, so they do nothing before the first attach.
 */
package app.consultation;

import android.content.Context;

import app.account.WorkingHoursPresenter;
import app.util.TextFormatUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.CancelFuzhenOrderParam;
import com.share.kouxiaoer.entity.req.CheckNotEvaluationConsultParam;
import com.share.kouxiaoer.entity.req.CheckRemoteConsultationNotCompleteParam;
import com.share.kouxiaoer.entity.req.RemoteConsultationParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ConsultationRecord;
import com.share.kouxiaoer.retrofit.HttpConfig;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;

/**
 * Presenter of the online consultation page: the consultation kinds per patient, the checks
 * before a consultation starts (an unfinished one, an unrated one, the working hours through a
 * WorkingHoursPresenter on the same view) and cancelling an unfinished consultation.
 */
public class ConsultationListPresenter extends BasePresenter<ConsultationView> {

    /**
     * Created anew on every attachView and attached to the same view; it stays null until the
     * first attach.
     */
    public WorkingHoursPresenter hoursPresenter;

    // The callbacks reach the attached view through these accessors.
    public static ConsultationView getListView(ConsultationListPresenter p) { return p.mView; }
    /**
     * The OrNull accessors return null after a detach, while the others return the field as it
     * stands.
     */
    public static ConsultationView getListViewOrNull(ConsultationListPresenter p) { return p.isViewAttached() ? p.mView : null; }
    public static ConsultationView getListFailureView(ConsultationListPresenter p) { return p.mView; }
    public static ConsultationView getListFailureViewOrNull(ConsultationListPresenter p) { return p.isViewAttached() ? p.mView : null; }
    public static ConsultationView getListLoadingView(ConsultationListPresenter p) { return p.mView; }
    public static ConsultationView getListLoadingViewOrNull(ConsultationListPresenter p) { return p.isViewAttached() ? p.mView : null; }
    public static ConsultationView getRemoteCheckView(ConsultationListPresenter p) { return p.mView; }
    public static ConsultationView getRemoteFailureView(ConsultationListPresenter p) { return p.mView; }
    public static ConsultationView getRemoteLoadingView(ConsultationListPresenter p) { return p.mView; }

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
        hoursPresenter = new WorkingHoursPresenter();
        // The nested presenter is given the same view passed to this attach, so the working-hours
        // results and this presenter's results go to a single view.
        hoursPresenter.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers a detach that had no earlier attach, in which case hoursPresenter
        // was never created.
        if (hoursPresenter != null) {
            hoursPresenter.detachView();
        }
    }

    /**
     * Also called after a successful cancellation; its own attach check guards that reload as
     * well.
     */
    public void refreshData(Context context) {
        if (isViewAttached()) {
            RemoteConsultationParam param = new RemoteConsultationParam();
            param.setCode(HttpConfig.REMOTE_CONSULTATION);
            addSubscription(getApiService(context).getRemoteConsultationList(param), new ConsultationListCallback(this));
        }
    }

    public void checkRemoteConsultationNotComplete(Context context, String patientNo) {
        if (isViewAttached()) {
            // The loading dialog opens before the check; the reply goes to
            // RemoteNotCompleteCallback, which holds this presenter.
            mView.showLoadingDialog();
            CheckRemoteConsultationNotCompleteParam param = new CheckRemoteConsultationNotCompleteParam();
            param.setCode(HttpConfig.CHECK_REMOTE_CONSULTATION_NOT_COMPLETE);
            param.setPatientNo(patientNo);
            addSubscription(getApiService(context).checkRemoteConsultationNotComplete(param), new RemoteNotCompleteCallback(this));
        }
    }

    /** The patient's consultation that is not rated yet, or null when there is none. */
    public void checkNotAppraisedRecord(Context context, String patientNo) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            CheckNotEvaluationConsultParam param = new CheckNotEvaluationConsultParam();
            param.setCode(HttpConfig.CHECK_NOT_EVALUATION_CONSULT);
            param.setPatientNo(patientNo);
            addSubscription(getApiService(context).checkNotEvaluationConsult(param), new RxCallback<Response<Resp<String>>>() {
                @Override
                public void onSuccess(Response<Resp<String>> response) {
                    String data = response.body().getData();
                    // Empty data returns without any view call; closing the dialog is left to
                    // onFinish.
                    if (TextFormatUtils.isEmptyString(data)) {
                        return;
                    }
                    RespData<ConsultationRecord> record = JSON.parseObject(data, new TypeReference<RespData<ConsultationRecord>>() {
                    });
                    if (record != null && isViewAttached()) {
                        if ("0".equals(record.getStatus())) {
                            mView.showRecord(record.getData());
                        } else {
                            // A status other than "0", for example "1", goes through onFailure to
                            // showFailure with the server's status and message.
                            onFailure(record.getStatus(), record.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    if (isViewAttached()) {
                        mView.showFailure(code, msg);
                    }
                }

                @Override
                public void onFinish() {
                    if (isViewAttached()) {
                        mView.dismissLoadingDialog();
                    }
                }
            });
        }
    }

    public void getWorkingHoursAndOnline(Context context, int type, String doctorId) {
        // Delegates to the nested presenter; before attachView has run, that presenter is null and
        // the call is dropped.
        if (hoursPresenter != null) {
            hoursPresenter.loadWorkingHours(context, type, doctorId);
        }
    }

    /** Cancels the unfinished consultation; the list is loaded again afterwards. */
    public void cancelConsultation(final Context context, String recordId) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            CancelFuzhenOrderParam param = new CancelFuzhenOrderParam();
            param.setCode(HttpConfig.CANCEL_ORDER_FUZHEN);
            param.setRecordId(recordId);
            addSubscription(getApiService(context).cancelFuzhenOrder(param), new RxCallback<Response<Resp<String>>>() {
                @Override
                public void onSuccess(Response<Resp<String>> response) {
                    String data = response.body().getData();
                    // Empty data gives a null result, which the check below treats as success.
                    RespData<String> result = TextFormatUtils.isEmptyString(data) ? null
                            : JSON.parseObject(data, new TypeReference<RespData<String>>() {
                    });
                    // Only a parsed status other than "0" counts as an error. Empty data and
                    // status "0" both reload the list, while, for example, status "1" ends in
                    // showSendError.
                    if (result != null && !"0".equals(result.getStatus())) {
                        onFailure(result.getStatus(), result.getMsg());
                    } else {
                        // The reload uses the captured context, which is why that parameter is
                        // final.
                        refreshData(context);
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    if (isViewAttached()) {
                        mView.showSendError(code, msg);
                    }
                }

                @Override
                public void onFinish() {
                    if (isViewAttached()) {
                        // Closes the dialog that was opened before the cancel request.
                        mView.dismissLoadingDialog();
                    }
                }
            });
        }
    }
}
