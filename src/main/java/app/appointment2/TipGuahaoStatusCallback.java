/*
 * Handles the reply to the appointment status query for TipGuahaoDetailPresenter. The envelope's
 * data string is parsed again into RespData<String> through TipGuahaoStatusTypeReference. Only
 * status "0" passes the inner data to showStatus on the attached TipGuahaoView. onFinish dismisses
 * the loading dialog.
 */
package app.appointment2;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;

import app.util.TextFormatUtils;

public class TipGuahaoStatusCallback
        extends RxCallback<Response<Resp<String>>> {
    public final TipGuahaoDetailPresenter presenter;

    public TipGuahaoStatusCallback(TipGuahaoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        final Resp<String> body = response.body();
        if (!TextFormatUtils.isEmptyString(body.getData())) {
            String data = body.getData();
            TipGuahaoStatusTypeReference typeReference =
                    new TipGuahaoStatusTypeReference(this);
            RespData<String> respData = JSON.parseObject(data, typeReference);
            if (respData != null) {
                // Example: an inner status of "0" calls showStatus with the inner data, while "1"
                // matches no case and changes nothing.
                switch (respData.getStatus()) {
                    case "0":
                        ((TipGuahaoView) TipGuahaoDetailPresenter.getStatusView(presenter))
                                .showStatus(respData.getData());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {

    }

    @Override
    public void onFinish() {
        ((TipGuahaoView) TipGuahaoDetailPresenter.getStatusFinishView(presenter)).dismissLoadingDialog();
    }
}
