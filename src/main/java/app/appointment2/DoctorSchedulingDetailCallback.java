/*
 * Parses the data string of the doctor scheduling detail response as JSON and reports the outcome
 * to the presenter's view. A status of "0" shows the parsed detail. Any other status is routed
 * through onFailure, which shows the code and message. onFinish dismisses the loading dialog that
 * the presenter opened before sending the request.
 */
package app.appointment2;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorSchedulingDetail;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

/**
 * 查询医生排班详情的callback
 */
public class DoctorSchedulingDetailCallback extends RxCallback<Response<Resp<String>>> {

    public final DoctorSchedulingDetailPresenter presenter;

    public DoctorSchedulingDetailCallback(DoctorSchedulingDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // If the data string is empty, or parsing returns null, the method ends without showing
        // either a result or an error.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            RespData<DoctorSchedulingDetail> respData = JSON.parseObject(resp.getData(),
                    new DoctorSchedulingDetailTypeRef(this));
            if (null != respData) {
                // The status is compared as text, so only the exact string "0" counts as success.
                // A status of "1", for example, goes to onFailure with the server's message.
                switch (respData.getStatus()) {
                    case "0":
                        ((DoctorSchedulingDetailView) DoctorSchedulingDetailPresenter.getViewOnSuccess(presenter)).showDoctorSchedulingDetail(respData.getData());
                        break;
                    default:
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        ((DoctorSchedulingDetailView) DoctorSchedulingDetailPresenter.getViewOnFailure(presenter)).showServerTimeError(errorCode, errorMessage);
    }

    @Override
    public void onFinish() {
        ((DoctorSchedulingDetailView) DoctorSchedulingDetailPresenter.getViewOnFinish(presenter)).dismissLoadingDialog();
    }
}
