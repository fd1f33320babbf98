/*
 * Changes a password after SMS confirmation: the user enters a phone number, requests a code, then
 * submits the code with a new password typed twice. Requests go to ModifyPwdPresenter, and its
 * results come back through the SmsView and ModifyPwdView callbacks. validatePhone and
 * checkAndSubmit copy the field text into phone, smsCode, pwd and confirmPwd, which the presenter
 * calls read afterwards. The screen title is taken from the launching intent, so the same layout
 * shows whatever title the caller passes.
 */
package com.share.kouxiaoer.ui.main.my.personal_info;

import app.account.SmsView;

import ui.personal.info.ModifyPwdConfirmListener;
import ui.personal.info.ModifyPwdView;
import ui.personal.info.ModifyPwdPresenter;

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
import com.share.kouxiaoer.entity.resp.main.my.SendSms;

import app.util.ViewClickGuard;
import app.util.TextFormatUtils;
import app.util.KeyboardUtils;
import app.util.LogUtils;
import com.share.kouxiaoer.util.ToastUtil;

public class ModifyPwdActivity extends BaseActivity<ModifyPwdPresenter> implements ModifyPwdView, SmsView {

    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_pwd)
    public EditText et_pwd;
    @BindView(R.id.et_confirm_pwd)
    public EditText et_confirm_pwd;
    @BindView(R.id.et_sms_code)
    public EditText et_sms_code;
    @BindView(R.id.timer_btn_get_sms_code)
    public TimerButton timer_btn_get_sms_code;

    public String phone;
    public String pwd;
    public String confirmPwd;
    public String smsCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the "title" extra is absent, and that value goes to
        // setTitle unchanged.
        getTitleBar().setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Class<ModifyPwdPresenter> initPresenter() {
        return ModifyPwdPresenter.class;
    }


    @Override
    public void showSms(SendSms smsCode) {
        showToast("短信已发送！");
        // The 120-second lock starts only after a send succeeds, so a failed send leaves the
        // button usable.
        timer_btn_get_sms_code.setCountdownSeconds(120) // 设置多少秒内不可以点击
                .start();// 执行方法
        LogUtils.log(TAG, JSON.toJSONString(smsCode));
    }

    @Override
    public void showSmsError(String returnCode, String desc) {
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
                if (checkAndSubmit()) {
                    // The arguments are ordered phone, pwd, smsCode and must match modifyPwd's
                    // parameter order.
                    getPresenter().modifyPwd(this, phone, pwd, smsCode);
                }
                break;
        }
    }

    @Override
    public void onPwdModified(String newPwd) {
        // RESULT_OK is set before the dialog, so it holds whenever the screen closes after a
        // change.
        setResult(Activity.RESULT_OK);
        DialogUtils.showYesDialog(this, R.mipmap.ic_dialog_success, "修改成功!", new ModifyPwdConfirmListener(this));
    }

    @Override
    public void onCodeError(String code, String desc) {
        showErrorMsg(desc);
    }

    /**
     * Despite its name, this method only validates; the request is sent from onClick. Checks run
     * in order: phone, code present, password present and at least 6 characters, confirmation
     * present and at least 6 characters, then the two equal. The first failure toasts, focuses its
     * field and returns false. For example, "abc12" stops at the length check without reading the
     * confirmation, while "abc123" against "abc124" passes both length checks and fails on
     * equality.
     */
    public final boolean checkAndSubmit() {
        if (validatePhone()) {
            smsCode = et_sms_code.getText().toString();
            if (TextFormatUtils.isEmpty(smsCode)) {
                showToast(getResources().getString(R.string.sms_code_new_pwd_hint));
                et_sms_code.requestFocus();
                return false;
            } else {
                pwd = et_pwd.getText().toString();
                if (TextFormatUtils.isEmpty(pwd)) {
                    showToast(getResources().getString(R.string.modify_pwd_new_pwd_hint));
                    et_pwd.requestFocus();
                    return false;
                } else if (pwd.length()<6){
                    showToast("请输入至少6位数密码");
                    et_pwd.requestFocus();
                    return false;
                } else {
                    confirmPwd = et_confirm_pwd.getText().toString();
                    if (TextFormatUtils.isEmpty(confirmPwd)) {
                        showToast(getResources().getString(R.string.modify_phone_confirm_pwd_hint));
                        et_confirm_pwd.requestFocus();
                        return false;
                    } else if (confirmPwd.length()<6){
                        showToast("请输入至少6位数确认密码");
                        et_confirm_pwd.requestFocus();
                        return false;
                    } else if (!confirmPwd.equals(pwd)){
                        showToast("两次输入的密码不一致");
                        et_confirm_pwd.requestFocus();
                        return false;
                    } else {
                        KeyboardUtils.hideSoftInput(ModifyPwdActivity.this);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final boolean validatePhone() {
        // The text is not trimmed before the empty and format checks.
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
     * Static entry that finishes the given activity, for code holding a reference to it.
     */
    public static void closeActivity(ModifyPwdActivity atv) {
        atv.finishActivity();
    }
}
