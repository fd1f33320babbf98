/*
 * Drives the change-phone screen. attachView also builds an SmsPresenter bound to the same view,
 * which sendSmsCode uses; modifyPhone posts the change and lets ModifyPhoneCallback report the
 * reply; detachView releases both presenters. Before the first attachView, sendSmsCode does
 * nothing.
 */
package ui.personal.info;

import android.content.Context;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.ModifyPhoneParam;

import app.account.SmsPresenter;

/**
 * Change the account's phone with the SMS code sent to the new phone and the password
 * (app.updateUserPhone).
 */
public class ModifyPhonePresenter extends BasePresenter<ModifyPhoneView> {
    public SmsPresenter smsPresenter;

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
        // Each attach makes a new SmsPresenter, replacing any earlier one rather than reusing it.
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

    public void modifyPhone(Context context, String phone, String smsCode, String pwd) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            ModifyPhoneParam param = new ModifyPhoneParam();
            param.setCode("app.updateUserPhone");
            // The user id comes from the stored login, so the context's application must be a
            // KXEApplication or the cast throws ClassCastException.
            param.setUserId(((KXEApplication) context.getApplicationContext()).getStoredUserId());
            param.setPhone(phone);
            param.setValidateCode(smsCode);
            param.setPass(pwd);
            // The callback receives the phone as sent, and onPhoneModified reports that value.
            addSubscription(getApiService(context).modifyPhone(param), new ModifyPhoneCallback(this, phone));
        }
    }
}
