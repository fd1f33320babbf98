/*
 * Fastjson type token for a RespData wrapping an OssstsToken; the callback it holds is never read.
 */
package app.account;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.OssstsToken;

public class OssTokenType extends TypeReference<RespData<OssstsToken>> {
    public final OssTokenCallback callback;

    public OssTokenType(OssTokenCallback callback) {
        this.callback = callback;
    }
}
