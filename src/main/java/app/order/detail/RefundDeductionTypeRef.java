/*
 * Named fastjson TypeReference that fixes RespData<RefundDeductionFeeGuahao> as the parse target
 * for a refund deduction fee. It also keeps the callback that creates it.
 */
package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.RefundDeductionFeeGuahao;

public class RefundDeductionTypeRef extends TypeReference<RespData<RefundDeductionFeeGuahao>> {
    public final GuahaoRefundCallback presenter;

    public RefundDeductionTypeRef(GuahaoRefundCallback presenter) {
        this.presenter = presenter;
    }
}
