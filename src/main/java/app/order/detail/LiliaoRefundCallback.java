/*
 * Handles the reply to the physiotherapy refund request from
 * LiliaoOrderPresenter.applyLiliaoRefund. The data string is parsed into RespData<String> through
 * StringTypeReferenceB. Status "0" calls the view's onDone, and any other status goes to
 * onFailure, which shows the error. onFinish dismisses the loading dialog.
 */
package app.order.detail;

import app.util.TextFormatUtils;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;
import retrofit2.Response;

public class LiliaoRefundCallback extends RxCallback<Response<Resp<String>>> {
    public final LiliaoOrderPresenter presenter;

    public LiliaoRefundCallback(LiliaoOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> stringApiResponse) {
        Resp<String> resp = stringApiResponse.body();
        // Empty data returns before parsing, so onDone is not called and no error is shown.
        if (TextFormatUtils.isEmptyString(resp.getData())) {
            return;
        }
        RespData<String> respData = JSON.parseObject(resp.getData(), new StringTypeReferenceB(this));
        if (respData != null) {
            switch (respData.getStatus()) {
                case "0":
                    ((LiliaoDetailView) LiliaoOrderPresenter.viewForCancelRefund(presenter)).onDone();
                    break;
                default:
                    // The server's status becomes the error code, and its message becomes the text
                    // shown.
                    onFailure(respData.getStatus(), respData.getMsg());
                    break;
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        ((LiliaoDetailView) LiliaoOrderPresenter.viewForAd(presenter)).showError(code, msg);
    }

    @Override
    public void onFinish() {
        ((LiliaoDetailView) LiliaoOrderPresenter.viewForDeduction(presenter)).dismissLoadingDialog();
    }
}
