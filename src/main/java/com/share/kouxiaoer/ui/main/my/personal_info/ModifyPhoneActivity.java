/*
 * Changes the account's phone number after confirming it by SMS. The timer button validates the
 * typed number and asks ModifyPhonePresenter for a code. Submit checks the number again, then the
 * code and the password, and only then calls modifyPhone. Each check stores the field text in
 * phone, smsCode and pwd, which the presenter calls then read, so the checks must run before the
 * request. Results arrive through the SmsView and ModifyPhoneView callbacks. A success updates the
 * app's phone value and cached UserInfo before a confirmation dialog opens.
 */
package com.share.kouxiaoer.ui.main.my.personal_info;

import app.account.SmsView;

import ui.personal.info.ModifyPhoneConfirmListener;
import ui.personal.info.ModifyPhonePresenter;
import ui.personal.info.ModifyPhoneView;

import app.helper.DialogUtils;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.peldevex.lib_common.view.TimerButton;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.UserInfo;
import com.share.kouxiaoer.entity.resp.main.my.SendSms;

import app.util.ViewClickGuard;
import app.util.TextFormatUtils;
import app.util.KeyboardUtils;
import app.util.LogUtils;
import com.share.kouxiaoer.util.ToastUtil;

public class ModifyPhoneActivity extends BaseActivity<ModifyPhonePresenter> implements ModifyPhoneView, SmsView {

    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_pwd)
    public EditText et_pwd;
    @BindView(R.id.et_sms_code)
    public EditText et_sms_code;
    @BindView(R.id.timer_btn_get_sms_code)
    public TimerButton timer_btn_get_sms_code;

    /**
     * Refreshed by validatePhone on every click, so each request carries the number as typed at
     * that moment.
     */
    public String phone;
    public String smsCode;
    public String pwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle(R.string.modify_phone);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Class<ModifyPhonePresenter> initPresenter() {
        return ModifyPhonePresenter.class;
    }


    @Override
    public void showSmsError(String returnCode, String desc) {
        showErrorMsg(desc);
    }

    @Override
    public void showSms(SendSms smsCode) {
        showToast("短信已发送！");
        // The countdown starts only after a send is reported, so a failed send (showSmsError)
        // leaves the button free for a retry. The button stays locked for 120 seconds.
        timer_btn_get_sms_code.setCountdownSeconds(120) // 设置多少秒内不可以点击
                .start();// 执行方法
        LogUtils.log(TAG, JSON.toJSONString(smsCode));
    }

    @Override
    public void onPhoneModified(String newPhone) {
        // The result is set before the dialog, so the caller receives RESULT_OK whenever the
        // activity finishes after this point.
        setResult(Activity.RESULT_OK);
        getApp().setPhone(newPhone);
        UserInfo userInfo = getApp().getUserInfo();
        // Without a cached UserInfo, only the separate phone value changes and no UserInfo is
        // created.
        if (userInfo != null) {
            userInfo.setPhone(newPhone);
            getApp().setUserInfo(userInfo);
        }
        DialogUtils.showYesDialog(this, R.mipmap.ic_dialog_success, "修改手机号码成功!", new ModifyPhoneConfirmListener(this));
    }

    @Override
    public void onFailed(String code, String desc) {
        showErrorMsg(desc);
    }

    @OnClick({R.id.timer_btn_get_sms_code, R.id.btn_submit})
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        switch (v.getId()) {
            case R.id.timer_btn_get_sms_code:
                if (validatePhone()) {
                    getPresenter().sendSmsCode(this, phone);
                }
                break;
            case R.id.btn_submit:
                if (checkSmsAndPwd()) {
                    getPresenter().modifyPhone(this, phone, smsCode, pwd);
                }
                break;
        }
    }

    /**
     * Checks run in the order phone, SMS code, password, and the first failure shows a toast,
     * takes focus and ends the chain. For example, with both code and password empty, only the
     * code is reported. The keyboard is hidden only when all three pass.
     */
    public final boolean checkSmsAndPwd() {
        if (validatePhone()) {
            smsCode = et_sms_code.getText().toString();
            if (TextFormatUtils.isEmpty(smsCode)) {
                showToast(getResources().getString(R.string.sms_code_input_hint));
                et_sms_code.requestFocus();
                return false;
            } else {
                pwd = et_pwd.getText().toString();
                if (TextFormatUtils.isEmpty(pwd)) {
                    showToast(getResources().getString(R.string.register_password_et_hint));
                    et_pwd.requestFocus();
                    return false;
                } else {
                    KeyboardUtils.hideSoftInput(this);
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean validatePhone() {
        // The text is not trimmed, so surrounding spaces reach both the empty check and
        // ToastUtil.isValidPhone.
        phone = et_phone.getText().toString();
        if (TextFormatUtils.isEmpty(phone)) {
            showToast(getResources().getString(R.string.modify_phone_hint));
            et_phone.requestFocus();
            return false;
        } else if (!ToastUtil.isValidPhone(phone)) {
            showToast(getResources().getString(R.string.phone_style_error));
            et_phone.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Static entry that finishes the given activity, for code that holds only a reference to it.
     */
    public static void closeActivity(ModifyPhoneActivity atv) {
        atv.finishActivity();
    }
}
