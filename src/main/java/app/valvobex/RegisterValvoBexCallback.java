/*
 * Handles the register request's reply. The Resp body carries a JSON string, which is parsed a
 * second time as RespData<String>. Its status is then turned into a call on the presenter's
 * RegisterValvoBexView.
 */
package app.valvobex;

import app.util.TextFormatUtils;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;

public class RegisterValvoBexCallback extends RxCallback<Response<Resp<String>>> {
    public final RegisterValvoBexPresenter presenter;

    public RegisterValvoBexCallback(RegisterValvoBexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> body) {
        // body() is the deserialized Resp, and its data field holds a second JSON document rather
        // than a final value.
        Resp<String> response = body.body();
        // When the data string is empty, this method makes no view callback.
        if (!TextFormatUtils.isEmptyString(response.getData())) {
            String data = response.getData();
            RespData<String> currentResp = JSON.parseObject(data, new RegisterResponseType(RegisterValvoBexCallback.this));
            if (currentResp != null) {
                String status = currentResp.getStatus();
                // Status "0" reports success. Any other status, for example "1" with message m,
                // goes through onFailure and reaches the view as showFailure("1", m).
                switch (status) {
                    case "0":
                        ((RegisterValvoBexView) RegisterValvoBexPresenter.getViewForSuccess(presenter)).onRegisterSuccess();
                        break;
                    default:
                        onFailure(currentResp.getStatus(), currentResp.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String status, String message) {
        ((RegisterValvoBexView) RegisterValvoBexPresenter.getViewForFailure(presenter)).showFailure(status, message);
    }

    /**
     * When invoked, this dismisses the loading dialog that registerValvoBex showed before sending.
     */
    @Override
    public void onFinish() {
        ((RegisterValvoBexView) RegisterValvoBexPresenter.getViewForFinish(presenter)).dismissLoadingDialog();
    }
}
