/*
 * Handles the reply that loads the appointment details for TipGuahaoDetailPresenter. The
 * envelope's data field holds a JSON string, which is parsed again into RespData<TipGuahao>
 * through TipGuahaoTypeReference. Status "0" passes the parsed TipGuahao to showTipGuahao on the
 * attached TipGuahaoView. Any other status goes to onFailure, which calls onRequestFailed with
 * that code and message. onFinish dismisses the loading dialog.
 */
package app.appointment2;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.TipGuahao;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;

import app.util.TextFormatUtils;

public class TipGuahaoCallback
        extends RxCallback<Response<Resp<String>>> {
    public final TipGuahaoDetailPresenter presenter;

    public TipGuahaoCallback(TipGuahaoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        final Resp<String> body = response.body();
        // An empty or missing data string skips parsing, so onSuccess changes nothing on screen.
        if (!TextFormatUtils.isEmptyString(body.getData())) {
            String data = body.getData();
            TipGuahaoTypeReference typeReference =
                    new TipGuahaoTypeReference(this);
            // The type token keeps TipGuahao as the generic argument, so fastjson builds that
            // object rather than a raw map.
            RespData<TipGuahao> respData = JSON.parseObject(data, typeReference);
            if (respData != null) {
                switch (respData.getStatus()) {
                    case "0":
                        ((TipGuahaoView) TipGuahaoDetailPresenter.getSuccessView(presenter))
                                .showTipGuahao(respData.getData());
                        break;
                    // Example: an inner status of "1" with a message goes to onRequestFailed("1",
                    // message), the same path a failed call takes.
                    default:
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        ((TipGuahaoView) TipGuahaoDetailPresenter.getFailureView(presenter)).onRequestFailed(code, msg);
    }

    @Override
    public void onFinish() {
        ((TipGuahaoView) TipGuahaoDetailPresenter.getFinishView(presenter)).dismissLoadingDialog();
    }
}
