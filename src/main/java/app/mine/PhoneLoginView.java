/*
 * Callbacks PhoneLoginCallback drives: user info when login succeeds, or an error with the
 * server's status and message.
 */
package app.mine;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.UserInfo;

public interface PhoneLoginView extends IBaseView {

    /**
     * 显示个人信息
     */
    void showUserInfo(UserInfo userInfo);

    /**
     * 显示错误
     */
    void showLoginError(String status, String message);
}
