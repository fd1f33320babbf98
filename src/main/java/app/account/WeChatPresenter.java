/*
 * Presenter for WeChat sign-in. loginWeChat sends the WeChat ids and nickname for a fast login.
 * registerWeChat sends them again, together with a phone number, a verification code and a head
 * photo, to register. Each method shows the view's loading dialog first and pairs its request with
 * its own callback, WeChatLoginCallback or WeChatRegisterCallback. Those callbacks reach the view
 * through the seven static getters, which all return the same mView as Object.
 */
package app.account;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.WeChatFastLoginOrRegiserParam;
import com.share.kouxiaoer.entity.req.WeChatFastLoginParam;

public class WeChatPresenter extends BasePresenter<WeChatLoginView> implements WeChatContract {

    public static Object getWeChatRegisterFailView(WeChatPresenter presenter) {
        return presenter.mView;
    }

    public static Object getWeChatRegisterFinishView(WeChatPresenter presenter) {
        return presenter.mView;
    }

    public static Object getWeChatRegisterSuccessView(WeChatPresenter presenter) {
        return presenter.mView;
    }

    public static Object getWeChatLoginFailView(WeChatPresenter presenter) {
        return presenter.mView;
    }

    public static Object getWeChatLoginFinishView(WeChatPresenter presenter) {
        return presenter.mView;
    }

    public static Object getWeChatLoginSuccessView(WeChatPresenter presenter) {
        return presenter.mView;
    }

    public static Object getWeChatNeedRegisterView(WeChatPresenter presenter) {
        return presenter.mView;
    }

    public void loginWeChat(Context context, String openid, String wxUnionid, String nickname) {
        // Nothing happens while no view is attached. Otherwise both ids and the nickname go into
        // the request, and the code field names the server method.
        if (isViewAttached()) {
            mView.showLoadingDialog();

            WeChatFastLoginParam param = new WeChatFastLoginParam();
            param.setWxUnionid(wxUnionid);
            param.setOpenid(openid);
            param.setCode("app.userWxFastLogin");
            param.setNickname(nickname);

            addSubscription(getApiService(context).weChatFastLogin(param), new WeChatLoginCallback(this));
        }
    }

    /**
     * The verification code goes into the param's ValidateCode field and headPhoto into its Head
     * field. Failures come back through onRegisterFailed, not onLoginFailed.
     */
    public void registerWeChat(Context context, String openid, String phone, String verificationCode, String wxUnionid, String nickname, String headPhoto) {
        if (isViewAttached()) {
            mView.showLoadingDialog();

            WeChatFastLoginOrRegiserParam param = new WeChatFastLoginOrRegiserParam();
            param.setPhone(phone);
            param.setValidateCode(verificationCode);
            param.setWxUnionid(wxUnionid);
            param.setOpenid(openid);
            param.setNickname(nickname);
            param.setHead(headPhoto);
            param.setCode("app.userWxFastRegistration");

            addSubscription(getApiService(context).weChatFastLoginOrRegiser(param), new WeChatRegisterCallback(this));
        }
    }
}
