/*
 * Subclasses fastjson's TypeReference so the full RespData<OrderContent> type survives at runtime.
 * JSON.parseObject in OrderContentCallback can then build typed content rather than generic maps.
 */
package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.OrderContent;

public class OrderContentTypeRef extends TypeReference<RespData<OrderContent>> {
    public final OrderContentCallback presenter;

    public OrderContentTypeRef(OrderContentCallback presenter) {
        this.presenter = presenter;
    }
}
