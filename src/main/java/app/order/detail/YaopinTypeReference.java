/*
 * Supplies fastjson with RespData<OrderDetailWuliuOrYaopin> as the generic type; the
 * SongyaoCallback reference it stores does not change that type.
 */
package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailWuliuOrYaopin;

/**
 * 获取物流订单类型
 */
public class YaopinTypeReference extends TypeReference<RespData<OrderDetailWuliuOrYaopin>> {
    public final SongyaoCallback callback;

    public YaopinTypeReference(SongyaoCallback callback) {
        this.callback = callback;
    }
}
