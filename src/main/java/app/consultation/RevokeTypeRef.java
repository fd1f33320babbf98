/*
 * Fastjson type token for a RespData carrying a String, built by ChatRevokeCallback, which is kept
 * in a field.
 */
package app.consultation;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class RevokeTypeRef extends TypeReference<RespData<String>> {


    public final ChatRevokeCallback callback;

    public RevokeTypeRef(ChatRevokeCallback callback) {
        this.callback = callback;
    }
}
