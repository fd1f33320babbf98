/*
 * Fetches one page of visit records, keyed by patient number or by the stored user id when none is
 * given, and hands the parsed list or the error to the view. The reply body carries a JSON string
 * that is parsed a second time into a RespData envelope, where status "0" means success. A child
 * PatientCardPresenter is created on attach and detached with this one, so card loading only works
 * between attachView and detachView.
 */
package app.mine;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.MedicalRecordListParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.MedicalRecordTime;
import com.share.kouxiaoer.retrofit.HttpConfig;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import app.account.PatientCardPresenter;
import app.util.TextFormatUtils;
import retrofit2.Response;

/**
 * Visit records presenter: a page of the patient's visits (of all the user's patients when none is
 * picked), and the patient cards through a child presenter that shares the view.
 */
public class MedicalRecordListPresenter extends BasePresenter<MedicalRecordListView> {

    /**
     * Null until attachView runs, and replaced by a new instance on each attach.
     */
    public PatientCardPresenter cardPresenter;

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
        cardPresenter = new PatientCardPresenter();
        cardPresenter.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (cardPresenter != null) {
            cardPresenter.detachView();
        }
    }

    /**
     * Does nothing before attach, while cardPresenter is still null.
     */
    public void loadHospitalCards(Context context) {
        if (cardPresenter != null) {
            cardPresenter.loadAllPatients(context);
        }
    }

    /**
     * Sends nothing while no view is attached; page and rows go to the server as current and size.
     */
    public void loadRecords(Context context, String patientNo, int page, int rows) {
        if (isViewAttached()) {
            MedicalRecordListParam param = new MedicalRecordListParam();
            param.setCode(HttpConfig.MEDICAL_RECORD_LIST);
            // An empty patientNo asks for the visits of all the user's patients, and a given one
            // sends only the patient number, not the user id.
            if (TextFormatUtils.isEmpty(patientNo)) {
                param.setUserId(((KXEApplication) context.getApplicationContext()).getStoredUserId());
            } else {
                param.setPatientNo(patientNo);
            }
            param.setCurrent(page);
            param.setSize(rows);
            addSubscription(getApiService(context).getMedicalRecordList(param), new RxCallback<Response<Resp<String>>>() {
                @Override
                public void onSuccess(Response<Resp<String>> response) {
                    String data = response.body().getData();
                    // An empty data string is shown as a null list, not as an error.
                    if (TextFormatUtils.isEmptyString(data)) {
                        mView.showRecords(null);
                        return;
                    }
                    RespData<List<MedicalRecordTime>> respData = JSON.parseObject(data,
                            new TypeReference<RespData<List<MedicalRecordTime>>>() {});
                    // Status "0" is success, and any other status goes through onFailure so the
                    // view gets the code and message; a null parse result does nothing.
                    if (respData != null && "0".equals(respData.getStatus())) {
                        mView.showRecords(respData.getData());
                    } else if (respData != null) {
                        onFailure(respData.getStatus(), respData.getMsg());
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    // Checked again because the reply can arrive after the screen has detached.
                    if (isViewAttached()) {
                        mView.showLoadError(code, msg);
                    }
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }
}
