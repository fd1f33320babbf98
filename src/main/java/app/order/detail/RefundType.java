/*
 * Fastjson type token for a RespData whose data is a String. RefundCallback creates one for each
 * parse.
 */
package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class RefundType extends TypeReference<RespData<String>> {
    public final RefundCallback presenter;

    public RefundType(RefundCallback presenter) {
        this.presenter = presenter;
    }
}
