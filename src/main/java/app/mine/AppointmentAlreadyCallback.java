/*
 * Handles the reply that tells whether the user already has appointments. The body's data string
 * is parsed into an envelope holding MyAppointmentAlreadyContent. On status "0" it reduces that
 * content to a single boolean for AppointmentWaitView. Other statuses go through onFailure, which
 * always shows the error. onFinish dismisses the loading dialog.
 */
package app.mine;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.MyAppointmentAlreadyContent;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class AppointmentAlreadyCallback extends RxCallback<Response<Resp<String>>> {

    public final AppointmentPresenter presenter;

    public AppointmentAlreadyCallback(AppointmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            String json = resp.getData();
            // The TypeReference subclass gives fastjson the full generic type of the envelope.
            RespData<MyAppointmentAlreadyContent> respData = JSON.parseObject(json, new AppointmentAlreadyContentType(this));
            if (respData != null) {
                switch (respData.getStatus()) {
                    // The flag is true only when the data and its list are non-null and the list
                    // has at least one entry; a missing list or an empty one both give false.
                    case "0":
                        ((AppointmentWaitView) AppointmentPresenter.viewForAlreadySuccess(presenter)).showAlreadyAppointmentState(respData.getData() != null
                                && respData.getData().getList() != null && respData.getData().getList().size() > 0);
                        break;
                    default:
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    /**
     * No flag guards this path, so every failure, transport or status, reaches the view.
     */
    @Override
    public void onFailure(String code, String msg) {
        ((AppointmentWaitView) AppointmentPresenter.viewForAlreadyFailure(presenter)).showFailure(code, msg);
    }

    @Override
    public void onFinish() {
        ((AppointmentWaitView) AppointmentPresenter.viewForAlreadyFinish(presenter)).dismissLoadingDialog();
    }
}
