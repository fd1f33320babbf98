/*
 * Handles the patient-list response, whose data field holds JSON text. It parses that text with
 * fastjson into a RespData holding a list of AuthenticationBPatientInfo. Status "0" sends the list
 * to showPatientList on the presenter's view. Other statuses go through onFailure to showError,
 * and onFinish dismisses the loading dialog that queryPatientList showed.
 */
package app.valvobex;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.AuthenticationBPatientInfo;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

import java.util.List;

public class PatientListCallback extends RxCallback<Response<Resp<String>>> {
    public final BindCardPresenter presenter;

    public PatientListCallback(BindCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> stringApiResponse) {
        Resp<String> resp = stringApiResponse.body();
        // An empty data string ends handling here, so neither showPatientList nor showError is
        // called.
        if (TextFormatUtils.isEmptyString(resp.getData())) {
            return;
        }
        String json = resp.getData();
        // PatientListTypeReference gives fastjson the full generic type, so the list elements are
        // built as AuthenticationBPatientInfo objects.
        RespData<List<AuthenticationBPatientInfo>> respData = JSON.parseObject(json, new PatientListTypeReference(this));
        if (respData != null) {
            switch (respData.getStatus()) {
                case "0":
                    ((BindCardView) BindCardPresenter.patientSuccessView(presenter)).showPatientList(respData.getData());
                    break;
                default:
                    onFailure(respData.getStatus(), respData.getMsg());
                    break;
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        ((BindCardView) BindCardPresenter.patientFailureView(presenter)).showError(code, msg);
    }

    @Override
    public void onFinish() {
        ((BindCardView) BindCardPresenter.patientFinishView(presenter)).dismissLoadingDialog();
    }
}
