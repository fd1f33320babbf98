/*
 * View contract for the WeChat account flow: login success, need-to-register and login failure,
 * plus the matching registration success and failure callbacks.
 */
package app.account;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.UserInfo;

public interface WeChatLoginView extends IBaseView {

    void onLoginSuccess(UserInfo userInfo);

    void onNeedRegister();

    void onLoginFailed(String code, String errorMsg);

    void onRegisterSuccess(UserInfo userInfo);

    void onRegisterFailed(String code, String errorMsg);
}
