/*
 * Subclasses fastjson's TypeReference so the full RespData<OrderDetailFuzhen> type survives
 * erasure, letting parseObject build the nested detail object.
 */
package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailFuzhen;

public class FuzhenTypeRef extends TypeReference<RespData<OrderDetailFuzhen>> {
    public final FuzhenStatusCallback owner;

    public FuzhenTypeRef(FuzhenStatusCallback owner) {
        this.owner = owner;
    }
}
