package app.account;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.UserInfo;

/**
 * View for UserInfoPresenter: receives the logged-in user's profile.
 */
public interface MyFragmentListener extends IBaseView {
    void onUserInfoLoaded(UserInfo userInfo);
}
