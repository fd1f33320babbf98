/*
 * Fastjson type token that fixes RespData<PayOrder> for PayOrderCallback's parse; the stored
 * callback is not read here.
 */
package app.account;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.PayOrder;

public class PayOrderType extends TypeReference<RespData<PayOrder>> {

    public final PayOrderCallback callback;

    public PayOrderType(PayOrderCallback callback) {
        this.callback = callback;
    }
}
