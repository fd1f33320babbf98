package app.account;

import com.share.kouxiaoer.common.IBaseView;

/**
 * View of AccountInfoPresenter on the personal info screen: profile refresh, WeChat authorisation
 * and unbinding results.
 */
public interface MyFavoriteView extends IBaseView {
    void onProfileRefresh();

    void onWechatAuthFailed(String code, String msg);

    void onUnbindFailed(String code, String msg);

    void onUnbindSuccess();
}
