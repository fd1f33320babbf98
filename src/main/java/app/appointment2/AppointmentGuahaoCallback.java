/*
 * Handles the reply to the booking request that AppointmentGuahaoPresenter.bookAppointment sends.
 * The envelope's data field holds a JSON string, which is parsed again into RespData<String>
 * through AppointmentResultTypeReference. Status "0" passes the inner data to
 * showAppointmentResult on the presenter's view. Any other status goes to onFailure, so the view
 * shows that code and message. onFinish closes the loading dialog that the presenter opened.
 */
package app.appointment2;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;

import app.util.TextFormatUtils;

public class AppointmentGuahaoCallback
        extends RxCallback<Response<Resp<String>>> {
    public final AppointmentGuahaoPresenter presenter;

    public AppointmentGuahaoCallback(AppointmentGuahaoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        final Resp<String> body = response.body();
        // An empty or missing data string skips parsing, and onSuccess then changes nothing on
        // screen.
        if (!TextFormatUtils.isEmptyString(body.getData())) {
            String data = body.getData();
            AppointmentResultTypeReference typeReference =
                    new AppointmentResultTypeReference(this);
            // The TypeReference subclass keeps the generic argument RespData<String>, so fastjson
            // can build the typed object instead of a raw map.
            RespData<String> respData = JSON.parseObject(data, typeReference);
            if (respData != null) {
                switch (respData.getStatus()) {
                    case "0":
                        ((TipGuahaoDetailView) AppointmentGuahaoPresenter.getSuccessView(presenter))
                                .showAppointmentResult(respData.getData());
                        break;
                    // A non-zero status reuses onFailure, so a rejected booking reaches
                    // showServerTimeError the same way a failed call does.
                    default:
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        ((TipGuahaoDetailView) AppointmentGuahaoPresenter.getFailureView(presenter)).showServerTimeError(code, msg);
    }

    @Override
    public void onFinish() {
        ((TipGuahaoDetailView) AppointmentGuahaoPresenter.getFinishView(presenter)).dismissLoadingDialog();
    }
}
