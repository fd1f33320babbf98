/*
 * Runs the login screen for the presenter-driven phone and WeChat flows. onClick checks the phone
 * field before asking the presenter to send a code or log in, and the presenter answers through
 * the view methods below. Every success path, whether phone login, WeChat login or registration
 * from the code dialog, ends in onLoggedIn: it stores the user, posts a login event and closes the
 * screen with RESULT_OK. onNeedRegister opens a phone code dialog driven by LoginSmsCodeListener,
 * and while that dialog shows, showSms runs the countdown there instead of on the screen's button.
 */
package com.share.kouxiaoer.ui.main.my;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.event.LoginStatusEvent;
import com.share.kouxiaoer.entity.resp.UserInfo;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.entity.resp.main.my.SendSms;
import com.share.kouxiaoer.view.TimerButton;
import com.share.kouxiaoer.view.dialog.PhoneSmsCodeDialog;

import java.util.HashMap;

import app.account.SmsView;
import app.account.WeChatLoginView;
import app.event.EventBusHelper;
import app.helper.ShareHelper;
import app.mine.LoginAgreementSpan;
import app.mine.LoginNoopSpan;
import app.mine.LoginPlatformListener;
import app.mine.LoginSmsCodeListener;
import app.mine.PhoneLoginPresenter;
import app.mine.PhoneLoginView;
import app.util.ActivityNavigator;
import app.util.SpanText;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

/**
 * 登录：手机号+短信验证码登录，微信登录（未绑定手机号时先绑定手机号）
 * 附加参数 isToMain：登录页是唯一界面时，关闭后进入首页
 */
public class LoginActivity extends BaseActivity<PhoneLoginPresenter>
        implements PhoneLoginView, SmsView, WeChatLoginView {

    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_sms_code)
    public EditText et_sms_code;
    @BindView(R.id.timer_btn_get_sms_code)
    public TimerButton timer_btn_get_sms_code;
    @BindView(R.id.tv_register)
    public TextView tv_register;
    @BindView(R.id.iv_wechat_login)
    public ImageView iv_wechat_login;
    @BindView(R.id.tv_clause)
    public TextView tv_clause;

    /**
     * Set and read from outside, through setThirdPartyInfo and getThirdPartyInfo.
     */
    public HashMap<String, Object> thirdPartyInfo;
    /**
     * Created only by onNeedRegister; showSms and onRegisterSuccess check it for null because the
     * plain phone login never creates it.
     */
    public PhoneSmsCodeDialog smsCodeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public Class<PhoneLoginPresenter> initPresenter() {
        return PhoneLoginPresenter.class;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        // Needed so that the click spans built below react to taps.
        tv_clause.setMovementMethod(LinkMovementMethod.getInstance());
        SpanText.SpanBuilder spanBuilder = SpanText.create(this, "登录即表示同意");
        spanBuilder.setClickSpan(new LoginNoopSpan(this));
        spanBuilder.append("《用户协议和隐私政策》");
        spanBuilder.setClickSpan(new LoginAgreementSpan(this));
        spanBuilder.into(tv_clause);
    }

    @OnClick({R.id.iv_close, R.id.timer_btn_get_sms_code, R.id.btn_login, R.id.tv_register, R.id.iv_wechat_login})
    public void onClick(View view) {
        ViewClickGuard.disableTemporarily(view);
        switch (view.getId()) {
            case R.id.iv_close:
                finishActivity();
                break;
            case R.id.timer_btn_get_sms_code:
                // An empty phone stops both the code request and the login; checkPhone has then
                // already shown the toast and focused the field.
                if (checkPhone()) {
                    getPresenter().sendSmsCode(this, et_phone.getText().toString());
                }
                break;
            case R.id.btn_login:
                if (checkPhone()) {
                    String smsCode = et_sms_code.getText().toString();
                    // Only emptiness is checked before the presenter gets the phone and the code.
                    if (TextFormatUtils.isEmpty(smsCode)) {
                        showToast(getResources().getString(R.string.sms_empty));
                        et_sms_code.requestFocus();
                    } else {
                        getPresenter().loginWithPhone(this, et_phone.getText().toString(), smsCode);
                    }
                }
                break;
            case R.id.tv_register:
                ActivityNavigator.startActivityForResult(this, RegisterActivity.class, 1);
                break;
            case R.id.iv_wechat_login:
                // WeChat login starts only when the WeChat app is installed; otherwise the user is
                // told instead.
                if (ActivityNavigator.isWechatInstalled(this)) {
                    ShareHelper.logoutAndShowUser(Wechat.NAME, true, new LoginPlatformListener(this));
                } else {
                    showToast("用户未安装微信！");
                }
                break;
        }
    }

    public final boolean checkPhone() {
        if (TextFormatUtils.isEmpty(et_phone.getText().toString())) {
            showToast(getResources().getString(R.string.input_phone));
            et_phone.requestFocus();
            return false;
        }
        return true;
    }

    public HashMap<String, Object> getThirdPartyInfo() {
        return thirdPartyInfo;
    }

    public void setThirdPartyInfo(HashMap<String, Object> thirdPartyInfo) {
        this.thirdPartyInfo = thirdPartyInfo;
    }

    /**
     * 保存登录用户，通知各界面后关闭登录页
     */
    public final void onLoggedIn(UserInfo userInfo) {
        // The app-level fields are filled before UserSession and the event, so any screen that
        // reacts to LoginStatusEvent finds the new user already stored.
        getApp().setUserInfo(userInfo);
        getApp().setUserId(userInfo.getUserId());
        getApp().setPhone(userInfo.getPhone());
        getApp().setUserNick(userInfo.getNickname());
        getApp().setUserHeadPic(userInfo.getHead());
        getApp().setLogin(true);
        getApp().setUserName(userInfo.getNickname());
        UserSession.setUser(userInfo);
        EventBusHelper.getInstance().post(new LoginStatusEvent("login"));
        // RESULT_OK tells a caller that started this screen for a result that the login happened.
        setResult(RESULT_OK);
        finishActivity();
    }

    @Override
    public boolean isBackToMain() {
        // Defaults to true when the caller passes no isToMain extra.
        return getIntent().getBooleanExtra("isToMain", true);
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        onLoggedIn(userInfo);
    }

    @Override
    public void showLoginError(String status, String message) {
        showErrorMsg(message);
    }

    @Override
    public void showSms(SendSms sms) {
        showToast("短信已发送！");
        // A code requested from the registration dialog counts down in the dialog; otherwise the
        // screen's button counts down 120 seconds.
        if (smsCodeDialog != null && smsCodeDialog.isShowing()) {
            smsCodeDialog.startDefaultCountdown();
        } else {
            timer_btn_get_sms_code.setSeconds(120).startCountdown();
        }
    }

    @Override
    public void showSmsError(String status, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        onLoggedIn(userInfo);
    }

    @Override
    public void onNeedRegister() {
        smsCodeDialog = new PhoneSmsCodeDialog(this, R.style.dialog);
        smsCodeDialog.setOnSmsCodeListener(new LoginSmsCodeListener(this));
        smsCodeDialog.show();
    }

    @Override
    public void onLoginFailed(String code, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void onRegisterSuccess(UserInfo userInfo) {
        // The dialog is closed before onLoggedIn finishes the screen, so it doesn't stay open over
        // a closing activity.
        if (smsCodeDialog != null) {
            smsCodeDialog.dismiss();
        }
        onLoggedIn(userInfo);
    }

    @Override
    public void onRegisterFailed(String code, String errorMsg) {
        showErrorMsg(errorMsg);
    }
}
