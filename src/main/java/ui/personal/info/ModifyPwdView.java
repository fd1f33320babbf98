package ui.personal.info;

import com.share.kouxiaoer.common.IBaseView;

/**
 * View of the change-password screen: the new password was saved, or the server's refusal.
 */
public interface ModifyPwdView extends IBaseView {
    void onPwdModified(String newPwd);

    void onCodeError(String code, String desc);
}
