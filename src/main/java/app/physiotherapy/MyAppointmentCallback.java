/*
 * Handles the already-booked-appointments response for
 * PhysiotherapyActionPresenter.loadAlreadyAppointment: the body's data string is parsed with
 * fastjson, status "0" tells the view whether any appointment exists, and other statuses go to
 * showError. onFinish dismisses the loading dialog the presenter showed before sending the
 * request.
 */
package app.physiotherapy;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.MyAppointmentAlreadyContent;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;

import retrofit2.Response;

public class MyAppointmentCallback extends RxCallback<Response<Resp<String>>> {
    public final PhysiotherapyActionPresenter presenter;

    public MyAppointmentCallback(PhysiotherapyActionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // An empty data string, or JSON that parses to null, makes onSuccess skip every view call.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            String data = resp.getData();
            MyAppointmentTypeReference type = new MyAppointmentTypeReference(this);
            RespData<MyAppointmentAlreadyContent> respData = JSON.parseObject(data, type);
            if (respData != null) {
                String status = respData.getStatus();
                switch (status) {
                    // Example: status "0" with three list items gives setLoadingState(true); a
                    // null data object, a null list or an empty list gives false.
                    case "0":
                        ((PhysiotherapyAdviceView) PhysiotherapyActionPresenter.getViewAppointmentSuccess(presenter)).setLoadingState(
                                respData.getData() != null
                                        && respData.getData().getList() != null
                                        && respData.getData().getList().size() > 0);
                        break;

                    default:
                        // Example: status "2" with msg "x" ends in showError("2", "x") through
                        // onFailure.
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFinish() {
        ((PhysiotherapyAdviceView) PhysiotherapyActionPresenter.getViewAppointmentFinish(presenter)).dismissLoadingDialog();
    }

    /**
     * The presenter's getters return Object, so each view call casts back to
     * PhysiotherapyAdviceView.
     */
    @Override
    public void onFailure(String code, String msg) {
        ((PhysiotherapyAdviceView) PhysiotherapyActionPresenter.getViewAppointmentFailure(presenter)).showError(code, msg);
    }
}
