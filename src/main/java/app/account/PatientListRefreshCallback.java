/*
 * Handles the reply to loadPatientCardsWithLoading. It is parsed into a RespData<List<ValvoBex>>
 * using PatientListType. Status "0" delivers the cards to onHospitalCardsLoaded, and other
 * statuses go to onHospitalCardsFailed. Unlike PatientListCallback, it dismisses the loading
 * dialog only if the presenter showed one for this request.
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

public class PatientListRefreshCallback extends RxCallback<Response<Resp<String>>> {

    public final PatientCardPresenter presenter;

    /**
     * Copied from the presenter call that created this callback. It tells onFinish whether a
     * dialog was shown and so needs dismissing.
     */
    public final boolean showLoading;

    public PatientListRefreshCallback(PatientCardPresenter presenter, boolean showLoading) {
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        // An empty data string, or a null parse, reports neither cards nor a failure.
        if (!TextFormatUtils.isEmptyString(response.body().getData())) {
            RespData<List<ValvoBex>> respData = JSON.parseObject(response.body()
                    .getData(), new PatientListType(this));
            if (respData != null) {
                // Only "0" is treated as success; every other status is handed to onFailure with
                // the server's status and message.
                switch (respData.getStatus()) {
                    case "0" :
                        ((ValvoBexView) PatientCardPresenter.viewForSuccess(presenter)).onHospitalCardsLoaded(respData.getData());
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
        ((ValvoBexView) PatientCardPresenter.viewForFailure(presenter)).onHospitalCardsFailed(status, msg);
    }

    @Override
    public void onFinish() {
        // With false, the request ran silently and there is no dialog of its own to dismiss, so
        // the view's dialog state is left untouched.
        if (showLoading) {
            ((ValvoBexView) PatientCardPresenter.viewForFinish(presenter)).dismissLoadingDialog();
        }
    }
}
