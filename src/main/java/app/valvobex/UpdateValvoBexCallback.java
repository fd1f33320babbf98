/*
 * Handles the update request's reply. The Resp body carries a JSON string, which is parsed again
 * as RespData<String>. Its status is then turned into a call on the presenter's
 * UpdateValvoBexView.
 */
package app.valvobex;

import app.util.TextFormatUtils;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;

public class UpdateValvoBexCallback extends RxCallback<Response<Resp<String>>> {
    public final UpdateValvoBexPresenter presenter;

    public UpdateValvoBexCallback(UpdateValvoBexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> body) {
        // body() is the deserialized Resp, and its data field holds a second JSON document.
        Resp<String> response = body.body();
        // When the data string is empty, no view callback is made from here.
        if (!TextFormatUtils.isEmptyString(response.getData())) {
            String data = response.getData();
            RespData<String> currentResp = JSON.parseObject(data, new UpdateResponseType(UpdateValvoBexCallback.this));
            if (currentResp != null) {
                String status = currentResp.getStatus();
                // Status "0" reports success. Any other status, for example "2" with message m,
                // goes through onFailure and reaches the view as showFailure("2", m).
                switch (status) {
                    case "0":
                        ((UpdateValvoBexView) UpdateValvoBexPresenter.getViewForSuccess(presenter)).onUpdateSuccess();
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
        ((UpdateValvoBexView) UpdateValvoBexPresenter.getViewForFailure(presenter)).showFailure(status, message);
    }

    /**
     * When invoked, this dismisses the loading dialog shown by updateValvoBex.
     */
    @Override
    public void onFinish() {
        ((UpdateValvoBexView) UpdateValvoBexPresenter.getViewForFinish(presenter)).dismissLoadingDialog();
    }
}
