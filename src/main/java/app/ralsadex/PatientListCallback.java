/*
 * Handles the reply listing patients for a signing product. The data string is parsed through
 * PatientListTypeRef into RespData<List<SigningProductPatient>>, and on status "0" the list goes
 * to the presenter's view. Other statuses are routed to onFailure to show the error, and onFinish
 * closes the loading dialog.
 */
package app.ralsadex;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.SigningProductPatient;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class PatientListCallback extends RxCallback<Response<Resp<String>>> {
    public final SigningProductPresenter presenter;

    public PatientListCallback(SigningProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> apiResponse) {
        Resp<String> respResp = apiResponse.body();
        // An empty data string or a null parse result produces neither a patient list nor an error
        // message.
        if (!TextFormatUtils.isEmptyString(respResp.getData())) {
            RespData<List<SigningProductPatient>> respData = JSON.parseObject(respResp.getData(), new PatientListTypeRef(this));

            if (respData != null) {
                switch (respData.getStatus()) {
                    case "0":
                        SigningProductPresenter.getViewForPatients(presenter).showPatients(respData.getData());
                        break;
                    default:
                        // A non-"0" status passes its own status and message on, so the view shows
                        // the server's text.
                        onFailure(respData.getStatus(), respData.getMsg());
                }
            }
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        SigningProductPresenter.getViewForPatientError(presenter).showError(status, msg);
    }

    @Override
    public void onFinish() {
        SigningProductPresenter.getViewForPatientFinish(presenter).dismissLoadingDialog();
    }
}
