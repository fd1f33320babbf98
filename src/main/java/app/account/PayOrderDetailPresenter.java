/*
 * Receives the server's reply to RefundPresenter.payWithAlipay. It parses the JSON data into a
 * RespData holding a PayOrder and reports the result on that presenter's view. Both success
 * statuses pass the PayOrder on. Any other status, and any failure, reaches showPayFailure. The
 * loading dialog opened by payWithAlipay is closed in onFinish.
 */
package app.account;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.PayOrder;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

/**
 * Handles the Alipay pay order reply of a RefundPresenter: "0" hands the signed order to the view,
 * "10000" (already paid) hands it on with false.
 */
public class PayOrderDetailPresenter extends RxCallback<Response<Resp<String>>> {
    /**
     * The presenter whose mView receives every result of this callback.
     */
    public final RefundPresenter presenter;

    public PayOrderDetailPresenter(RefundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        // An empty data field produces no result call.
        if (!TextFormatUtils.isEmptyString(response.body().getData())) {
            // PayOrderDetailType is built with this callback and gives fastjson the type to build
            // a PayOrder.
            RespData<PayOrder> respData = JSON.parseObject(response.body().getData(), new PayOrderDetailType(this));
            if (respData != null) {
                // The boolean passed to showPayOrder is what lets the view tell a new pay order
                // from one that is already paid.
                switch (respData.getStatus()) {
                    case "0":
                        presenter.mView.showPayOrder(true, respData.getData());
                        break;
                    case "10000":
                        presenter.mView.showPayOrder(false, respData.getData());
                        break;
                    default:
                        // Any other status is passed on through onFailure with the server's status
                        // and message.
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        presenter.mView.showPayFailure(status, msg);
    }

    @Override
    public void onFinish() {
        // Closes the dialog that payWithAlipay opened before sending the request.
        presenter.mView.dismissLoadingDialog();
    }
}
