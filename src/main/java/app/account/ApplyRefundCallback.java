/*
 * Handles the refund request's reply. The body's data string is parsed a second time with fastjson
 * into a RespData. Status "0" tells the presenter's view that the refund succeeded, and any other
 * status goes through onFailure with the inner status and message. The view is always reached
 * through RegistrationPresenter's static getters and cast to RefundView.
 */
package app.account;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;
import retrofit2.Response;
import app.util.TextFormatUtils;

public class ApplyRefundCallback extends RxCallback<Response<Resp<String>>> {
    public final RegistrationPresenter presenter;

    public ApplyRefundCallback(RegistrationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // An empty data string skips every view call in this method, and so does a null parse
        // result below.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            String data = resp.getData();
            RespData<String> respData = JSON.parseObject(data, new RefundResultType(this));
            if (respData != null) {
                switch (respData.getStatus()) {
                    case "0":
                        ((RefundView) RegistrationPresenter.getApplyRefundSuccessView(presenter)).onApplyRefundSuccess();
                        break;
                    // For example, status "2" with message m becomes onFailure("2", m), so a
                    // rejected refund reaches the view through onRequestFailed.
                    default://失败
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String errorMsg) {
        ((RefundView) RegistrationPresenter.getApplyRefundFailView(presenter)).onRequestFailed(code, errorMsg);
    }

    /**
     * Only closes the loading dialog that applyRefund opened before subscribing.
     */
    @Override
    public void onFinish() {
        ((RefundView) RegistrationPresenter.getApplyRefundFinishView(presenter)).dismissLoadingDialog();
    }
}
