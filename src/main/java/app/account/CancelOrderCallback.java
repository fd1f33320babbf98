/*
 * Handles the reply to the cancel-registration request. The body's data string is parsed with
 * fastjson into a RespData of String. Status "0" calls onCancelOrderSuccess on the view, and any
 * other status is sent through onFailure to onRequestFailed. The view is reached only through
 * RegistrationPresenter's static getters, which all return its mView, cast to RefundView.
 */
package app.account;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;
import retrofit2.Response;
import app.util.TextFormatUtils;

public class CancelOrderCallback extends RxCallback<Response<Resp<String>>> {
    public final RegistrationPresenter presenter;

    public CancelOrderCallback(RegistrationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // An empty data string, or a null parse result, ends this method with no view call.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            String data = resp.getData();
            RespData<String> respData = JSON.parseObject(data, new CancelOrderType(this));
            if (respData != null) {
                switch (respData.getStatus()) {
                    case "0":
                        ((RefundView) RegistrationPresenter.getCancelOrderSuccessView(presenter)).onCancelOrderSuccess();
                        break;
                    // Shares onRequestFailed with the refund flow, so the view gets the same
                    // callback for a failed cancel as for a failed refund.
                    default://失败
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String errorMsg) {
        ((RefundView) RegistrationPresenter.getCancelOrderFailView(presenter)).onRequestFailed(code, errorMsg);
    }

    /**
     * Closes the dialog that cancelOrder showed; no other code in this class dismisses it.
     */
    @Override
    public void onFinish() {
        ((RefundView) RegistrationPresenter.getCancelOrderFinishView(presenter)).dismissLoadingDialog();
    }
}
