/*
 * Presenter for the registration screen that checks the phone, sends the SMS code, loads the user
 * agreement and submits registration. attachView binds the base presenter and creates a
 * ClausePresenter and an SmsPresenter on the same view; detachView releases all three, and before
 * attach the helper-backed methods do nothing. checkPhoneExists leads to sendSmsCode through
 * RegisterCheckAccountCallback on status "0", and register submits the phone, password and code.
 */
package app.mine;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.RegisterParam;
import com.share.kouxiaoer.entity.req.VerifyPhoneParam;

import app.account.ClausePresenter;
import app.account.SmsPresenter;

public class RegisterPresenter extends BasePresenter<RegisterView> implements RegisterContract {

    //短信
    public SmsPresenter smsPresenter;
    //协议
    public ClausePresenter agreementPresenter;

    @Override
    public void attachView(IBaseView mvpView) {
        //调用基类进行绑定
        super.attachView(mvpView);
        agreementPresenter = new ClausePresenter();
        agreementPresenter.attachView(mvpView);

        smsPresenter = new SmsPresenter();
        smsPresenter.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (null != agreementPresenter) {
            agreementPresenter.detachView();
        }
        if (null != smsPresenter) {
            smsPresenter.detachView();
        }
    }

    public void sendSmsCode(Context context, String phoneNumber) {
        //发送短信
        if (null != smsPresenter) {
            // Passes the fixed value "7" as the second argument, where PhoneLoginPresenter passes
            // null.
            smsPresenter.sendSms(context, "7", phoneNumber);
        }
    }

    public void checkPhoneExists(Context context, String phoneNumber) {
        // Unlike register there is no attachment check, so mView must already be set.
        mView.showLoadingDialog();
        VerifyPhoneParam verifyPhoneParam = new VerifyPhoneParam();
        verifyPhoneParam.setPhone(phoneNumber);
        verifyPhoneParam.setCode("app.checkAccountExist");
        // Context and phone go to the callback so that a status "0" reply can send the SMS code to
        // the number just checked.
        addSubscription(getApiService(context).verifyPhone(verifyPhoneParam), new RegisterCheckAccountCallback(this, context, phoneNumber));
    }

    public void loadUserAgreement(Context context) {
        if (null != agreementPresenter) {
            //加载用户协议
            agreementPresenter.loadClause(context, "yhxy");
        }
    }

    public void register(Context context, String phoneNumber, String usePassword, String validate_code) {

        //判断页面是否绑定
        if (!isViewAttached()) {
            return;
        }
        //显示对话框
        mView.showLoadingDialog();

        // Built only for an attached view; RegisterCallback closes the loading dialog in onFinish
        // and reports the result through showRegister or showError.
        RegisterParam registerParam = new RegisterParam();
        registerParam.setPhone(phoneNumber);
        registerParam.setPass(usePassword);
        registerParam.setValidateCode(validate_code);
        registerParam.setCode("app.userRegistration");
        addSubscription(getApiService(context).register(registerParam), new RegisterCallback(this));
    }

    /**
     * The seven static getters all return mView as Object; the two callbacks cast it to
     * RegisterView, and each name marks the callback branch that uses it.
     */
    public static Object getViewForRegisterSuccess(RegisterPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForRegisterFailure(RegisterPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForRegisterFinish(RegisterPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForCheckFailure(RegisterPresenter presenter) {
        return presenter.mView;
    }
    public static Object getViewForCheckError(RegisterPresenter presenter) {
        return presenter.mView;
    }
    public static Object getViewForCheckEmpty(RegisterPresenter presenter) {
        return presenter.mView;
    }
    public static Object getViewForCheckResponse(RegisterPresenter presenter) {
        return presenter.mView;
    }
}
