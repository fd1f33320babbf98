/*
 * Handles the reply to requestRefundDeduction in OrderDetailPresenter2. The data string is parsed
 * into a RespData. Status "0" casts the data to RefundDeductionFeeGuahao and passes it to the
 * view's showRefundDeductionFee. Any other status goes through onFailure to showError with the
 * status and message, and onFinish dismisses the loading dialog the request opened.
 */
package app.order.detail;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.RefundDeductionFeeGuahao;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class GuahaoRefundCallback extends RxCallback<Response<Resp<String>>> {

    public final OrderDetailPresenter2 presenter;

    public GuahaoRefundCallback(OrderDetailPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // An empty data string, like a null parse result further on, ends the call with no view
        // update.
        if (TextFormatUtils.isEmptyString(resp.getData())) {
            return;
        }
        RespData refundRespData = JSON.parseObject(
                resp.getData(), new RefundDeductionTypeRef(this));
        if (refundRespData != null) {
            String refundStatus = refundRespData.getStatus();
            boolean success = false;
            // Only the exact string "0" passes, because the hash check narrows and equals
            // confirms.
            if (refundStatus.hashCode() == 48 && refundStatus.equals("0")) {
                success = true;
            }
            if (!success) {
                onFailure(refundRespData.getStatus(), refundRespData.getMsg());
                return;
            }
            ((GuahaoOrderView) OrderDetailPresenter2.getDeductionView(presenter))
                    .showRefundDeductionFee((RefundDeductionFeeGuahao) refundRespData.getData());
        }
    }

    @Override
    public void onFailure(String code, String message) {
        ((GuahaoOrderView) OrderDetailPresenter2.getFailureView(presenter)).showError(code, message);
    }

    @Override
    public void onFinish() {
        ((GuahaoOrderView) OrderDetailPresenter2.getFinishView(presenter)).dismissLoadingDialog();
    }
}
