/*
 * Fastjson type token for RespData<String> that TipGuahaoStatusCallback uses to parse the status
 * reply. It also holds that callback.
 */
package app.appointment2;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class TipGuahaoStatusTypeReference
        extends TypeReference<RespData<String>> {

    public final TipGuahaoStatusCallback callback;

    public TipGuahaoStatusTypeReference(TipGuahaoStatusCallback callback) {
        this.callback = callback;
    }
}
