/*
 * Sends the request that binds a third-party login to the signed-in user. The request is made only
 * when a view is attached and the application reports a logged-in user. It is built from the
 * stored user id plus the openid, unionid and nickname passed in. BindThreeLoginCallback handles
 * the reply and reaches mView through the static accessors. The loading dialog is shown before the
 * login check.
 */
package app.account;

import android.content.Context;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BaseApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.BindThreeLoginParam;

public class BindThreePresenter extends BasePresenter<BindLoginView> implements BindThreeContract {

    // The request callback reaches the attached view through these accessors.
    public static Object viewForBindRequest(BindThreePresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForBindFinish(BindThreePresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForBindSuccess(BindThreePresenter presenter) {
        return presenter.mView;
    }

    public void bindThreeLogin(Context context, String openid,String wxUnionid, String nickname) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            BaseApplication application = (KXEApplication)context.getApplicationContext();
            // Binding needs a logged-in user, because the stored user id is what ties the
            // third-party account to it. Otherwise no request is made and no callback is created.
            if (application != null && application.isLogin()) {
                BindThreeLoginParam apiParam = new BindThreeLoginParam();
                apiParam.setUserId(application.getStoredUserId());
                apiParam.setOpenid(openid);
                apiParam.setWxUnionid(wxUnionid);
                apiParam.setNickname(nickname);
                // The code names the server operation, and the reply is parsed by the callback as
                // RespData<String>.
                apiParam.setCode("app.bindThreeLogin");
                // The callback is given the same wxUnionid that went into the request, so
                // showBindSuccess reports the id that was actually bound.
                addSubscription(getApiService(context).bindThreeLogin(apiParam),
                        new BindThreeLoginCallback(this,wxUnionid));
            }
        }
    }
}
