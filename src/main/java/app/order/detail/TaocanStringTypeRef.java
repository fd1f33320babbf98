/*
 * fastjson TypeReference subclass that keeps the RespData<String> type at runtime, so parseObject
 * returns a correctly typed result.
 */
package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class TaocanStringTypeRef extends TypeReference<RespData<String>> {
    public final TaocanStatusCallback owner;

    public TaocanStringTypeRef(TaocanStatusCallback owner) {
        this.owner = owner;
    }
}
