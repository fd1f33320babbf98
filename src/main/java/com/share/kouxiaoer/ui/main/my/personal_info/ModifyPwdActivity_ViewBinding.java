package com.share.kouxiaoer.ui.main.my.personal_info;

import ui.personal.info.ModifyPwdSmsClickListener;
import ui.personal.info.ModifyPwdSubmitClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.TimerButton;
import com.share.kouxiaoer.R;

/**
 * Wires ModifyPwdActivity's four input fields, timer button and submit button. Any missing id
 * throws during binding.
 */
public class ModifyPwdActivity_ViewBinding implements Unbinder {
  public ModifyPwdActivity target;

  public View viewGetSmsCode;

  public View viewSubmit;

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'et_confirm_pwd'", EditText.class);
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.timer_btn_get_sms_code, "field 'timer_btn_get_sms_code' and method 'onClick'");
    target.timer_btn_get_sms_code = Utils.castView(view, R.id.timer_btn_get_sms_code, "field 'timer_btn_get_sms_code'", TimerButton.class);
    // The timer button is both a field and a click target, so the same view is cast, kept and
    // given a listener.
    viewGetSmsCode = view;
    view.setOnClickListener(new ModifyPwdSmsClickListener(this, target));
    // Submit has no field, only a click handler, so it is looked up and kept just for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new ModifyPwdSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_pwd = null;
    target.et_confirm_pwd = null;
    target.et_sms_code = null;
    target.timer_btn_get_sms_code = null;

    // Detaching the listeners stops the views from holding this binding and the activity.
    viewGetSmsCode.setOnClickListener(null);
    viewGetSmsCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
