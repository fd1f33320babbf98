/*
 * Receives the server's answer to RefundPresenter.queryPayResult. It parses the data into a
 * RespData holding an OrderPayResult and hands it to the presenter's view on status "0". Other
 * statuses and failures reach showPayStatusError. onFinish closes the dialog that the query
 * opened.
 */
package app.account;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.OrderPayResult;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

/**
 * Handles the pay result query of a RefundPresenter and passes the result (null while the server
 * has none yet) to the view.
 */
public class PayResultCallback extends RxCallback<Response<Resp<String>>> {
    /**
     * The presenter whose mView receives the pay result, the error and the dialog dismissal.
     */
    public final RefundPresenter presenter;

    public PayResultCallback(RefundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        // An empty data field produces no result call.
        if (!TextFormatUtils.isEmptyString(response.body().getData())) {
            RespData<OrderPayResult> respData = JSON.parseObject(response.body().getData(), new PayResultType());
            if (respData != null) {
                // Only status "0" delivers the OrderPayResult, whose data may be null.
                if ("0".equals(respData.getStatus())) {
                    presenter.mView.showPayResult(respData.getData());
                } else {
                    // Passes a non-"0" status and its message on to the error path.
                    onFailure(respData.getStatus(), respData.getMsg());
                }
            }
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        presenter.mView.showPayStatusError(status, msg);
    }

    @Override
    public void onFinish() {
        // Closes the dialog that queryPayResult opened.
        presenter.mView.dismissLoadingDialog();
    }
}
