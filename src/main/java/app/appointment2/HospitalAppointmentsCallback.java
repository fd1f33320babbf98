/*
 * Parses the data string of the hospital appointment response as JSON into a list of appointments
 * and reports the outcome to the presenter's view. A status of "0" shows the list. Any other
 * status goes through onFailure, which shows the code and message. onFinish dismisses the loading
 * dialog that loadAppointmentDates opened.
 */
package app.appointment2;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.appointment.HospitalAppointment;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

import java.util.List;

/**
 * 查询预约的callback
 */
public class HospitalAppointmentsCallback extends RxCallback<Response<Resp<String>>> {

    public final HospitalAppointmentPresenter presenter;

    public HospitalAppointmentsCallback(HospitalAppointmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();

        // An empty data string, or a parse that returns null, ends the method without showing a
        // list or an error.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            RespData<List<HospitalAppointment>> respData = JSON.parseObject(resp.getData(),
                    new HospitalAppointmentsTypeRef(this));
            if (null != respData) {
                // Only the exact string "0" counts as success. Any other status, such as "2", is
                // passed to onFailure along with the server message.
                switch (respData.getStatus()) {
                    case "0":
                        ((HospitalAppointmentView) HospitalAppointmentPresenter.getViewOnSuccess(presenter)).showHospitalAppointments(respData.getData());
                        break;
                    default:
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    /**
     * Non-zero statuses from onSuccess also arrive here, so both kinds of failure show the same
     * way on the view.
     */
    @Override
    public void onFailure(String errorCode, String errorMessage) {
        ((HospitalAppointmentView) HospitalAppointmentPresenter.getViewOnFailure(presenter)).showServerTimeError(errorCode, errorMessage);
    }

    @Override
    public void onFinish() {
        ((HospitalAppointmentView) HospitalAppointmentPresenter.getViewOnFinish(presenter)).dismissLoadingDialog();
    }
}
