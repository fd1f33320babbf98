/*
 * Binds the login screen's views to LoginActivity's fields and attaches click listeners to five
 * views. Each listener is built with this binding and the activity. The constructor looks up every
 * view by id in the given source view and throws if one is missing or has the wrong type. Each
 * clicked view is also kept in a field here, so unbind can detach its listener after the
 * activity's fields are cleared. unbind may run only once, because it nulls target first and a
 * second call then throws.
 */
package com.share.kouxiaoer.ui.main.my;

import app.mine.LoginButtonClickListener;
import app.mine.LoginButtonClickListener2;
import app.mine.LoginClickListener;
import app.mine.LoginLinkClickListener;
import app.mine.LoginViewClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.view.TimerButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  public LoginActivity target;

  /**
   * This field and the four below hold the clicked views so unbind can still reach them to remove
   * their listeners.
   */
  public View viewClose;

  public View viewSmsCode;

  public View viewLogin;

  public View viewRegister;

  public View viewWechatLogin;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new LoginViewClickListener(this, target));
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.timer_btn_get_sms_code, "field 'timer_btn_get_sms_code' and method 'onClick'");
    target.timer_btn_get_sms_code = Utils.castView(view, R.id.timer_btn_get_sms_code, "field 'timer_btn_get_sms_code'", TimerButton.class);
    viewSmsCode = view;
    view.setOnClickListener(new LoginClickListener(this, target));
    // The login button gets a listener but no activity field, so the lookup message names only the
    // method and unbind has no activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new LoginButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onClick'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new LoginLinkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "field 'iv_wechat_login' and method 'onClick'");
    target.iv_wechat_login = Utils.castView(view, R.id.iv_wechat_login, "field 'iv_wechat_login'", ImageView.class);
    viewWechatLogin = view;
    view.setOnClickListener(new LoginButtonClickListener2(this, target));
    // tv_clause is only bound to a field; no listener is attached to it here.
    target.tv_clause = Utils.findRequiredViewAsType(source, R.id.tv_clause, "field 'tv_clause'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so a later call fails at the check above instead of
    // working on fields that are already null.
    this.target = null;

    target.iv_close = null;
    target.et_phone = null;
    target.et_sms_code = null;
    target.timer_btn_get_sms_code = null;
    target.tv_register = null;
    target.iv_wechat_login = null;
    target.tv_clause = null;

    // Each listener was built with this binding and the activity; setting it to null detaches it
    // from its view before the view field is dropped.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSmsCode.setOnClickListener(null);
    viewSmsCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewWechatLogin.setOnClickListener(null);
    viewWechatLogin = null;
  }
}
