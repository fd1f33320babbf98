/*
 * Fastjson type token for a RespData holding a String; the ApplyRefundCallback it stores goes
 * unread.
 */
package app.account;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class RefundResultType extends TypeReference<RespData<String>> {
    public final ApplyRefundCallback callback;

    public RefundResultType(ApplyRefundCallback callback) {
        this.callback = callback;
    }
}
