/*
 * Handles the IM signature response for AppointmentDateContract. fastjson parses the data string
 * into a status wrapper; a success stores sig and expiry in KXEApplication and then calls
 * onImSigLoaded, and any other status goes through onFailure to onImSigFailed.
 */
package app.ui.listeners;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.entity.resp.ImSig;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

/**
 * Stores the Tencent IM signature and its expiry in the application, then tells the main screen.
 */
public class ImSigCallback extends RxCallback<Response<Resp<String>>> {
    public final AppointmentDateContract presenter;
    public final KXEApplication application;

    public ImSigCallback(AppointmentDateContract presenter, KXEApplication application) {
        this.presenter = presenter;
        this.application = application;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // An empty data string or a null parse result calls neither view callback.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            RespData<ImSig> respData = JSON.parseObject(resp.getData(), new TypeReference<RespData<ImSig>>() {
            });
            if (respData != null) {
                // Status "0" with null data counts as a failure, reaching the view with code "0"
                // and the server message.
                if ("0".equals(respData.getStatus()) && respData.getData() != null) {
                    // Stored before the attachment check, so the application keeps the signature
                    // even when the view has gone.
                    application.setTencentIMUserSig(respData.getData().getSig());
                    application.setTencentIMUserSigExpire(respData.getData().getSigExpire());
                    if (presenter.isViewAttached()) {
                        presenter.mView.onImSigLoaded(respData.getData());
                    }
                } else {
                    onFailure(respData.getStatus(), respData.getMsg());
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        if (presenter.isViewAttached()) {
            presenter.mView.onImSigFailed(code, msg);
        }
    }

    @Override
    public void onFinish() {
    }
}
