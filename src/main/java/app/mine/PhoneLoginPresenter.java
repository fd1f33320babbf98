/*
 * Presenter for the phone login screen that does password login itself and hands SMS codes and
 * registration to two helper presenters. attachView binds the base presenter and then creates a
 * WeChatPresenter and an SmsPresenter bound to the same view; detachView releases all three. Until
 * attachView runs the helpers are null, so the SMS and register methods do nothing.
 */
package app.mine;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.PhoneLoginParam;

import app.account.SmsPresenter;
import app.account.WeChatPresenter;

public class PhoneLoginPresenter extends BasePresenter<PhoneLoginView> implements LoginPresenterContract {

    //注册
    public WeChatPresenter registerPresenter;
    //短信
    public SmsPresenter smsPresenter;

    @Override
    public void attachView(IBaseView mvpView) {

        //调用基类进行绑定
        super.attachView(mvpView);
        // Fresh helpers are created on each attach, replacing any left from an earlier one.
        registerPresenter = new WeChatPresenter();
        registerPresenter.attachView(mvpView);

        smsPresenter = new SmsPresenter();
        smsPresenter.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (null != registerPresenter) {
            registerPresenter.detachView();
        }
        if (null != smsPresenter) {
            smsPresenter.detachView();
        }
    }

    public void sendSmsCode(Context context, String phoneNumber) {
        // 验证码功能
        if (null != smsPresenter) {
            // The second argument is null here, where RegisterPresenter passes a fixed value.
            smsPresenter.sendSms(context, null, phoneNumber);
        }
    }

    public void quickRegister(Context context, String phoneNumber, String captcha, String usePassword) {
        if (null != registerPresenter) {
            registerPresenter.loginWeChat(context, phoneNumber, captcha, usePassword);
        }
    }

    public void loginWithPhone(Context context, String phone, String password) {
        //判断登录页面是否绑定
        if (!isViewAttached()) {
            return;
        }

        // Built only for an attached view; the reply goes to PhoneLoginCallback, which reaches the
        // view through the three static getters below.
        PhoneLoginParam loginParam = new PhoneLoginParam();
        loginParam.setPhone(phone);
        loginParam.setPass(password);
        loginParam.setCode("app.userLogin");
        addSubscription(getApiService(context).login(loginParam), new PhoneLoginCallback(this));
    }



    public void registerFull(Context context, String nickName, String sex, String captcha, String phoneNumber, String usePassword, String validateCode) {
        if (null != registerPresenter) {
            registerPresenter.registerWeChat(context, nickName, sex, captcha, phoneNumber, usePassword, validateCode);
        }
    }

    /**
     * The three getters all return mView as Object; PhoneLoginCallback casts it to PhoneLoginView.
     */
    public static Object getViewForLogin(PhoneLoginPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForLoginFinish(PhoneLoginPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForLoginError(PhoneLoginPresenter presenter) {
        return presenter.mView;
    }
}
