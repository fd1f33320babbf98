/*
 * Fastjson type token for a RespData wrapping a UserInfo for registration; the stored callback is
 * never read.
 */
package app.account;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.UserInfo;

public class WeChatRegisterType extends TypeReference<RespData<UserInfo>> {
    public final WeChatRegisterCallback callback;

    public WeChatRegisterType(WeChatRegisterCallback callback) {
        this.callback = callback;
    }
}
