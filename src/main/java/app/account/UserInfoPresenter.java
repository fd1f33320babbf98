/*
 * Presenter that requests the user's info with the stored id, but only for a logged-in user with
 * an attached view. It subscribes the request with a UserInfoCallback, which also gets the
 * application object so it can update it.
 */
package app.account;

import android.content.Context;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.UserInfoParam;

public class UserInfoPresenter extends BasePresenter<MyFragmentListener> implements UserInfoContract {

    public static Object getUserInfoCheckView(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static Object getUserInfoView(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public void loadUserInfo(Context context) {
        KXEApplication application = (KXEApplication) context.getApplicationContext();
        // Without a login or an attached view no request is made and the view hears nothing. No
        // loading dialog is shown in either case.
        if (application != null && application.isLogin()) {
            if (isViewAttached()) {
                UserInfoParam param = new UserInfoParam();
                // The user id comes from getStoredUserId.
                param.setUserId(application.getStoredUserId());
                param.setCode("app.getUserInfo");

                addSubscription(getApiService(context).getUserInfo(param), new UserInfoCallback(this, application));
            }
        }
    }
}
