/*
 * Parses the reply into a RespData<List<ValvoBex>> using ValvoBexListType. On status "0" the list
 * goes to onHospitalCardsLoaded. Any other status goes through onFailure to onHospitalCardsFailed.
 * The view is always reached through PatientCardPresenter's static accessors.
 */
package app.account;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import app.util.TextFormatUtils;
import retrofit2.Response;

/**
 * Handles the reply to loadAllPatients and hands the parsed cards to the attached
 * ValvoBexView.
 */
public class PatientListCallback extends RxCallback<Response<Resp<String>>> {

    public final PatientCardPresenter presenter;

    public PatientListCallback(PatientCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        // An empty data string, or a null parse, reports neither loaded cards nor a failure.
        if (!TextFormatUtils.isEmptyString(response.body().getData())) {
            RespData<List<ValvoBex>> respData = JSON.parseObject(response.body()
                    .getData(), new ValvoBexListType(this));
            if (respData != null) {
                // "0" is the only success status; other statuses are passed to onFailure
                // unchanged, so the view sees the server's own status and message.
                switch (respData.getStatus()) {
                    case "0" :
                        ((ValvoBexView) PatientCardPresenter.viewForRefresh(presenter)).onHospitalCardsLoaded(respData.getData());
                        break;
                    default:
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        ((ValvoBexView) PatientCardPresenter.viewForPatients(presenter)).onHospitalCardsFailed(status, msg);
    }

    /**
     * Dismisses the dialog unconditionally, which matches loadAllPatients because that method
     * always shows the dialog before sending the request.
     */
    @Override
    public void onFinish() {
        ((ValvoBexView) PatientCardPresenter.viewForAllPatients(presenter)).dismissLoadingDialog();
    }
}
