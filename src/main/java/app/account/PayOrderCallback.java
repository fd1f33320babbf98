/*
 * Handles a pay-order reply by parsing it into a RespData<PayOrder> using PayOrderType. Two
 * statuses deliver the order. Status "0" calls showPayOrderRefresh with true, and status "10000"
 * calls it with false. Every other status goes through onFailure to showPayFailure. The loading
 * dialog is dismissed in onFinish.
 */
package app.account;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.PayOrder;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class PayOrderCallback extends RxCallback<Response<Resp<String>>> {

    public final RefundPresenter presenter;

    public PayOrderCallback(RefundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        // An empty data string, or a null parse, reports neither an order nor a failure.
        if (!TextFormatUtils.isEmptyString(response.body().getData())) {
            RespData<PayOrder> respData = JSON.parseObject(response.body()
                    .getData(), new PayOrderType(this));
            if (respData != null) {
                switch (respData.getStatus()) {
                    case "0":
                        ((PayOrderView) RefundPresenter.viewForRefresh(presenter)).showPayOrderRefresh(true, respData.getData());
                        break;
                    // "10000" is not handled as a failure: the parsed order still reaches the
                    // view, and only the boolean differs from the "0" case.
                    case "10000":
                        ((PayOrderView) RefundPresenter.viewForPolling(presenter)).showPayOrderRefresh(false, respData.getData());
                        break;
                    // Any status other than "0" and "10000" is reported through showPayFailure
                    // with the server's status and message.
                    default:
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        ((PayOrderView) RefundPresenter.viewForFailure(presenter)).showPayFailure(status, msg);
    }

    @Override
    public void onFinish() {
        ((PayOrderView) RefundPresenter.viewForFinish(presenter)).dismissLoadingDialog();
    }
}
