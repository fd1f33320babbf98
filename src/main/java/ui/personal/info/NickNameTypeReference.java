/*
 * Subclassing fastjson's TypeReference fixes RespData<String> as the decode target for
 * NickNameCallback.
 */
package ui.personal.info;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class NickNameTypeReference extends TypeReference<RespData<String>> {

    public final NickNameCallback callback;

    public NickNameTypeReference(NickNameCallback callback) {
        this.callback = callback;
    }
}
