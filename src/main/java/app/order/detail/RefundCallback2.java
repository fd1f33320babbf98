/*
 * Handles the reply to ClinicalLabPresenter.applyRefund. The body's data string is parsed with
 * fastjson into a RespData<String>. Status "0" tells the JianchaView the refund succeeded; any
 * other status goes to onFailure, which shows the code and message.
 */
package app.order.detail;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;
import retrofit2.Response;

import app.util.TextFormatUtils;

public class RefundCallback2 extends RxCallback<Response<Resp<String>>> {
    public final ClinicalLabPresenter presenter;

    public RefundCallback2(ClinicalLabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> respObjectApiResponse) {
        Resp<String> resp = respObjectApiResponse.body();
        // An empty data string, or a parse result of null, reaches neither showRefundSuccess nor
        // showError.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            String json = resp.getData();
            RespData<String> data = JSON.parseObject(json, new StringTypeRef(RefundCallback2.this));
            if (data != null) {
                switch (data.getStatus()) {
                    case "0":
                        ((JianchaView) ClinicalLabPresenter.getLabSuccessView(presenter)).showRefundSuccess();
                        break;
                    default:
                        onFailure(data.getStatus(), data.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String message) {
        ((JianchaView) ClinicalLabPresenter.getLabView(presenter)).showError(code, message);
    }

    /**
     * Closes the loading dialog that applyRefund opened before sending the request.
     */
    @Override
    public void onFinish() {
        ((JianchaView) ClinicalLabPresenter.getLabLoadingView(presenter)).dismissLoadingDialog();
    }
}
