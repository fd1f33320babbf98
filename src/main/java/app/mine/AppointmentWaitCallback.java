/*
 * Handles the reply to the waiting-appointment list request. The body's data string is parsed into
 * an envelope with an AppointmentWaitPatient list. On status "0" the list is handed to the view.
 * Other statuses go to onFailure, which always shows the error. onFinish hides the pull-to-refresh
 * indicator, which AppointmentWaitRefreshListener triggers.
 */
package app.mine;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.AppointmentWaitPatient;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

import java.util.List;

public class AppointmentWaitCallback extends RxCallback<Response<Resp<String>>> {

    public final AppointmentPresenter presenter;

    public AppointmentWaitCallback(AppointmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            String json = resp.getData();
            // The TypeReference subclass keeps the element type, so the list holds
            // AppointmentWaitPatient objects.
            RespData<List<AppointmentWaitPatient>> respData = JSON.parseObject(json, new AppointmentWaitPatientListType(this));
            if (respData != null) {
                switch (respData.getStatus()) {
                    // The list is passed as parsed and may be null if the payload omits it.
                    case "0":
                        ((AppointmentWaitView) AppointmentPresenter.viewForWaitSuccess(presenter)).showAppointmentWaitList(respData.getData());
                        break;
                    default:
                        // The server's status and message are reported through the same path as a
                        // transport failure.
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        ((AppointmentWaitView) AppointmentPresenter.viewForWaitFailure(presenter)).showFailure(code, msg);
    }

    /**
     * Ends the refresh animation started by a pull gesture, whether the request succeeded or
     * failed.
     */
    @Override
    public void onFinish() {
        ((AppointmentWaitView) AppointmentPresenter.viewForWaitFinish(presenter)).hideRefresh();
    }
}
