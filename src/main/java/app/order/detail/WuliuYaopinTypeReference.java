/*
 * Supplies fastjson with the generic type RespData<OrderDetailWuliuOrYaopin> for YaopinCallback;
 * the callback reference it stores does not change that type.
 */
package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailWuliuOrYaopin;

/**
 * 物流订单类型
 */
public class WuliuYaopinTypeReference extends TypeReference<RespData<OrderDetailWuliuOrYaopin>> {
    public final YaopinCallback callback;

    public WuliuYaopinTypeReference(YaopinCallback callback) {
        this.callback = callback;
    }
}
