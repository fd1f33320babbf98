/*
 * Fastjson type token for a RespData wrapping a UserInfo; it keeps the login callback but never
 * reads it.
 */
package app.account;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.UserInfo;

public class WeChatLoginType extends TypeReference<RespData<UserInfo>> {
    public final WeChatLoginCallback callback;

    public WeChatLoginType(WeChatLoginCallback callback) {
        this.callback = callback;
    }
}
