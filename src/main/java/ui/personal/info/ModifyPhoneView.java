package ui.personal.info;

import com.share.kouxiaoer.common.IBaseView;

/**
 * View of the change-phone screen: the new phone was saved, or the server's refusal.
 */
public interface ModifyPhoneView extends IBaseView {
    void onPhoneModified(String newPhone);

    void onFailed(String code, String desc);
}
