/*
 * Named fastjson TypeReference that fixes the generic type RespData<OrderDetailGaohao> for
 * JSON.parseObject. It also keeps the callback that creates it.
 */
package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailGaohao;

public class GuahaoOrderDetailTypeRef extends TypeReference<RespData<OrderDetailGaohao>> {
    public final GuahaoOrderCallback presenter;

    public GuahaoOrderDetailTypeRef(GuahaoOrderCallback presenter) {
        this.presenter = presenter;
    }
}
