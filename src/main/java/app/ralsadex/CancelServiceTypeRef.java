/*
 * fastjson type token that captures RespData<String> for parsing the forced cancel reply. It holds
 * the callback that creates it.
 */
package app.ralsadex;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class CancelServiceTypeRef extends TypeReference<RespData<String>> {
    public final CancelService2Callback callback;

    public CancelServiceTypeRef(CancelService2Callback callback) {
        this.callback = callback;
    }
}
