/*
 * Fastjson type token for a RespData holding a String; it stores the callback but never reads it.
 */
package app.account;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class CancelOrderType extends TypeReference<RespData<String>> {
    public final CancelOrderCallback callback;

    public CancelOrderType(CancelOrderCallback callback) {
        this.callback = callback;
    }
}
