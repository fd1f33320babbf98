/*
 * Registration screen that reads the phone number, SMS code, password and confirmation from the
 * form, checks them locally and passes them to the presenter. Both buttons go through onClick. The
 * SMS button checks the phone with the presenter, and the countdown starts only when showSms
 * reports success. Agreement state lives in isAgree and can only change through toggleAgreement,
 * and registration is refused until it is true. showClause stores the clause text and runs
 * handleClauseCheck. A successful registration sets RESULT_OK and then shows a confirmation
 * dialog.
 */
package com.share.kouxiaoer.ui.main.my;

import app.account.ClauseView;
import app.account.SmsView;

import app.mine.RegisterConfirmListener;
import app.mine.RegisterLogoutConfirm;
import app.mine.RegisterPresenter;
import app.mine.RegisterPrivacySpan;
import app.mine.RegisterServiceSpan;
import app.mine.RegisterView;

import app.helper.DialogUtils;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldevex.lib_common.view.TimerButton;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.my.Register;
import com.share.kouxiaoer.entity.resp.main.my.SendSms;

import app.util.SpanText;
import app.util.ViewClickGuard;
import app.util.TextFormatUtils;
import app.util.KeyboardUtils;
import com.share.kouxiaoer.util.ToastUtil;

public class RegisterActivity extends BaseActivity<RegisterPresenter>
        implements RegisterView, SmsView, ClauseView {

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
    @BindView(R.id.tv_clause)
    public TextView tv_clause;

    /**
     * Only toggleAgreement flips this. The register path refuses to submit while it is false.
     */
    public boolean isAgree = false;
    /**
     * clauseText holds the clause content delivered by showClause. While it is empty,
     * handleClauseCheck does nothing.
     */
    public String phone, smsCode, pwd, confirmPwd, clauseText;

    @OnClick({R.id.timer_btn_get_sms_code, R.id.btn_register})
    public void onClick(View view) {
        // Both buttons pass through ViewClickGuard before either branch runs, so they share the
        // same guard.
        ViewClickGuard.disableTemporarily(view);
        switch (view.getId()) {
            case R.id.btn_register:
                if (validateRegisterForm()) {
                    // validateRegisterForm fills phone, pwd and smsCode as it reads the inputs, so
                    // the presenter gets the values read on this click; confirmPwd is only
                    // compared and never sent.
                    getPresenter().register(this, phone, pwd, smsCode);
                }
                break;
            case R.id.timer_btn_get_sms_code:
                if (validatePhone()) {
                    // Only the phone is validated here; the SMS code and password fields are not
                    // read.
                    getPresenter().checkPhoneExists(this, phone);
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order: phone, SMS code, password, confirmation, then agreement. The
     * first failure shows a toast, focuses its field (except for the agreement check) and returns
     * false, so later fields are left unread.
     */
    public final boolean validateRegisterForm() {
        if (!validatePhone()) return false;

        smsCode = et_sms_code.getText().toString();
        if (TextFormatUtils.isEmpty(smsCode)) {
            showToast(getResources().getString(R.string.sms_empty));
            et_sms_code.requestFocus();
            return false;
        }

        pwd = et_pwd.getText().toString();
        if (TextFormatUtils.isEmpty(pwd)) {
            showToast(getResources().getString(R.string.pwd_empty));
            et_pwd.requestFocus();
            return false;
        } else if (pwd.length() < 6) {
            showToast("请输入至少6位数密码");
            et_pwd.requestFocus();
            return false;
        }

        confirmPwd = et_confirm_pwd.getText().toString();
        if (TextFormatUtils.isEmpty(confirmPwd)) {
            showToast(getResources().getString(R.string.pwd_confirm_empty));
            et_confirm_pwd.requestFocus();
            return false;
        } else if (confirmPwd.length() < 6) {
            showToast("请输入至少6位数确认密码");
            et_confirm_pwd.requestFocus();
            return false;
        } else if (!confirmPwd.equals(pwd)) {
            showToast("两次输入的密码不一致");
            et_confirm_pwd.requestFocus();
            return false;
        }

        // The keyboard is hidden only once every field check has passed, just before the agreement
        // check.
        KeyboardUtils.hide(this);
        if (!isAgree) {
            showToast("请勾选《童悦用户协议和隐私政策》");
            return false;
        }
        return true;
    }

    /**
     * This method stores the trimmed-free raw text in phone and is shared by both buttons, so
     * phone always holds the latest input.
     */
    public final boolean validatePhone() {
        phone = et_phone.getText().toString();
        if (TextFormatUtils.isEmpty(phone)) {
            showToast(getResources().getString(R.string.input_phone));
            et_phone.requestFocus();
            return false;
        } else if (!ToastUtil.isValidPhone(phone)) {
            showToast(getResources().getString(R.string.invalid_phone));
            et_phone.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void showClause(String clauseTitle, String clauseContent) {
        // The content is stored before handleClauseCheck runs, because that method does nothing
        // while clauseText is empty.
        clauseText = clauseContent;
        handleClauseCheck();
    }

    // Unchecks directly when already agreed, otherwise shows the clause and asks for agreement first
    public final void handleClauseCheck() {
        if (!TextFormatUtils.isEmpty(clauseText)) {
            if (isAgree) {
                toggleAgreement();
            } else {
                showErrorMsg(clauseText, true, "我已阅读并同意", new RegisterLogoutConfirm(this));
            }
        }
    }

    public final void toggleAgreement() {
        // The checkbox drawable is set from the new value, so the icon always matches isAgree
        // after each toggle.
        isAgree = !isAgree;
        if (isAgree) {
            tv_clause.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_sign_protocol_checked, 0, 0, 0);
        } else {
            tv_clause.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_sign_protocol_uncheck, 0, 0, 0);
        }
    }

    @Override
    public void showSms(SendSms sms) {
        showToast("短信已发送！");
        // The countdown is started only here, after the presenter reports the SMS as sent, and
        // runs for 120.
        timer_btn_get_sms_code.setCountdown(120).start();
    }

    @Override
    public void showRegister(Register register) {
        // The result is set before the dialog appears, so the caller receives RESULT_OK however
        // the dialog is dismissed.
        setResult(RESULT_OK);
        DialogUtils.showYesDialog(this, R.mipmap.icon_success, "注册成功!", new RegisterConfirmListener(this));
    }

    @Override
    public void initData() {
        getTitleBar().setTitle(R.string.registration);
    }

    @Override
    public void initEvent() {
        // Without LinkMovementMethod, the click spans built below would not respond to taps.
        tv_clause.setMovementMethod(LinkMovementMethod.getInstance());
        SpanText.SpanBuilder spanBuilder = SpanText.create(this, "我同意");
        spanBuilder.setClickSpan(new RegisterServiceSpan(this));
        spanBuilder.append("《童悦用户协议和隐私政策》");
        spanBuilder.setClickSpan(new RegisterPrivacySpan(this));
        spanBuilder.into(tv_clause);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public Class<RegisterPresenter> initPresenter() {
        return RegisterPresenter.class;
    }

    @Override
    public void showError(String code, String msg) {
        // The error code is ignored and only the message is shown.
        showErrorMsg(msg);
    }

    @Override
    public void showSmsError(String status, String msg) {
        showErrorMsg(msg);
    }

}
