package app.account;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.UserInfo;

/**
 * Subclass keeps RespData<UserInfo> in its generic signature so fastjson builds a UserInfo.
 */
public class UserInfoType extends TypeReference<RespData<UserInfo>> {
    public final UserInfoCallback callback;

    public UserInfoType(UserInfoCallback callback) {
        this.callback = callback;
    }
}
