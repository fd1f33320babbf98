package app.account;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.OrderPayResult;

/**
 * Subclass pins RespData<OrderPayResult> as fastjson's target type for PayResultCallback.
 */
public class PayResultType extends TypeReference<RespData<OrderPayResult>> {
}
