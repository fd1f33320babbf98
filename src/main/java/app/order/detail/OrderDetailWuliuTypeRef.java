/*
 * Carries the full RespData<OrderDetailWuliu> type to fastjson through TypeReference, so a parse
 * made with it yields a RespData holding an OrderDetailWuliu rather than generic maps.
 */
package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailWuliu;

public class OrderDetailWuliuTypeRef extends TypeReference<RespData<OrderDetailWuliu>> {
    public final WuliuDetailCallback presenter;

    public OrderDetailWuliuTypeRef(WuliuDetailCallback presenter) {
        this.presenter = presenter;
    }
}
