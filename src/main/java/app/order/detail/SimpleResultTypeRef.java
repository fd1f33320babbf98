/*
 * Named fastjson TypeReference for a RespData<String> result, used by LiliaoCancelCallback when
 * parsing the cancel reply.
 */
package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class SimpleResultTypeRef extends TypeReference<RespData<String>> {
    public final LiliaoCancelCallback callback;

    public SimpleResultTypeRef(LiliaoCancelCallback callback) {
        this.callback = callback;
    }
}
