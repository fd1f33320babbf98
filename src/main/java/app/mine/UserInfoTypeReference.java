/*
 * Fastjson type token keeping RespData<UserInfo> for parsing the login response; it holds the
 * PhoneLoginCallback that creates it.
 */
package app.mine;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.UserInfo;

public class UserInfoTypeReference extends TypeReference<RespData<UserInfo>> {

    public final PhoneLoginCallback listener;

    public UserInfoTypeReference(PhoneLoginCallback listener) {
        this.listener = listener;
    }
}
