/*
 * Fastjson type token for RespData<PayOrder>. Unlike PayOrderType, it holds a
 * PayOrderDetailPresenter, which is not read here.
 */
package app.account;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.PayOrder;

public class PayOrderDetailType extends TypeReference<RespData<PayOrder>> {

    public final PayOrderDetailPresenter callback;

    public PayOrderDetailType(PayOrderDetailPresenter callback) {
        this.callback = callback;
    }
}
