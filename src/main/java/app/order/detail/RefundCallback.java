/*
 * Handles the reply to applyKuaidiRefund. The body's data string is parsed through RefundType into
 * a RespData whose data is a String. Status "0" hides the view's loading, and any other status
 * goes to onFailure to show the error. onFinish dismisses the loading dialog opened by the
 * presenter.
 */
package app.order.detail;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class RefundCallback extends RxCallback<Response<Resp<String>>> {
    public final OrderDetailPresenter presenter;

    public RefundCallback(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> tApiResponse) {
        Resp<String> resp = tApiResponse.body();
        // An empty data string or a null parse result skips every view call in this method.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            String content = resp.getData();
            RespData<String> respData =
                    JSON.parseObject(content, new RefundType(this));
            if (respData != null) {
                switch (respData.getStatus()) {
                    case "0":
                        // On success the view only gets hideLoading. The returned data string is
                        // not shown or passed on.
                        OrderDetailPresenter.getRefundView(presenter).hideLoading();
                        break;
                    default:
                        // A non-zero status reuses onFailure, so it shows up like any other
                        // failure.
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String status, String message) {
        OrderDetailPresenter.getRefundFailureView(presenter).showErrorMessage(status, message);
    }

    @Override
    public void onFinish() {
        OrderDetailPresenter.getRefundFinishView(presenter).dismissLoadingDialog();
    }
}
