/*
 * Handles the reply to the physiotherapy order cancellation sent by
 * LiliaoOrderPresenter.cancelLiliaoOrder. The data string is parsed into RespData<String>. Status
 * "0" tells the view to refresh, and any other status goes to onFailure, which shows the error.
 * onFinish dismisses the loading dialog that cancelLiliaoOrder opened.
 */
package app.order.detail;

import app.util.TextFormatUtils;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;
import retrofit2.Response;

public class LiliaoCancelCallback extends RxCallback<Response<Resp<String>>> {
    public final LiliaoOrderPresenter presenter;

    public LiliaoCancelCallback(LiliaoOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> stringApiResponse) {
        Resp<String> resp = stringApiResponse.body();
        // When the data is empty, handling ends before parsing, so the view gets neither a refresh
        // nor an error.
        if (TextFormatUtils.isEmptyString(resp.getData())) {
            return;
        }
        RespData<String> respData = JSON.parseObject(resp.getData(), new SimpleResultTypeRef(this));
        if (respData != null) {
            switch (respData.getStatus()) {
                case "0":
                    ((LiliaoDetailView) LiliaoOrderPresenter.viewForRefund(presenter)).onRefreshed();
                    break;
                default:
                    // A non-zero status is reported with the server's status as the code and its
                    // message as the text.
                    onFailure(respData.getStatus(), respData.getMsg());
                    break;
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        ((LiliaoDetailView) LiliaoOrderPresenter.viewForCancelResult(presenter)).showError(code, msg);
    }

    @Override
    public void onFinish() {
        ((LiliaoDetailView) LiliaoOrderPresenter.viewForDetail(presenter)).dismissLoadingDialog();
    }
}
