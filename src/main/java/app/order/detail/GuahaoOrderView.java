/*
 * View contract for the registration order detail: it shows the detail, the refund deduction fee,
 * and errors as a code with a message.
 */
package app.order.detail;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailGaohao;
import com.share.kouxiaoer.entity.resp.main.my.RefundDeductionFeeGuahao;

public interface GuahaoOrderView extends IBaseView {
    void showOrderDetail(OrderDetailGaohao orderDetail);

    void showRefundDeductionFee(RefundDeductionFeeGuahao deduction);

    void showError(String code, String msg);
}
