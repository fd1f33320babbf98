/*
 * Presenter of the change-password screen. Attaching also builds an SmsPresenter on the same view
 * for sendSmsCode; modifyPwd sends phone, new password and SMS code and lets ModifyPwdCallback
 * report the result; detaching releases both presenters. Before attachView, sendSmsCode is a
 * no-op.
 */
package ui.personal.info;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.ModifyPwdParam;

import app.account.SmsPresenter;

/**
 * Change password with the SMS code sent to the phone (app.userChangePass).
 */
public class ModifyPwdPresenter extends BasePresenter<ModifyPwdView> {
    public SmsPresenter smsPresenter;

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
        smsPresenter = new SmsPresenter();
        smsPresenter.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (smsPresenter != null) {
            smsPresenter.detachView();
        }
    }

    public void sendSmsCode(Context context, String phone) {
        if (smsPresenter != null) {
            smsPresenter.sendSms(context, null, phone);
        }
    }

    public void modifyPwd(Context context, String phone, String pwd, String smsCode) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            ModifyPwdParam param = new ModifyPwdParam();
            // Unlike the phone change, the request carries no user id, only the phone, the new
            // password and the code.
            param.setCode("app.userChangePass");
            param.setPhone(phone);
            param.setPass(pwd);
            param.setValidateCode(smsCode);
            // The password as sent goes to the callback, so that it can report it on status "0".
            addSubscription(getApiService(context).modifyPwd(param), new ModifyPwdCallback(this, pwd));
        }
    }
}
