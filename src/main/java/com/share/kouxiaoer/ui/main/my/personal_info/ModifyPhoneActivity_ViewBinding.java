/*
 * Binds the modify-phone layout into a ModifyPhoneActivity. It fills the activity's four view
 * fields and attaches listeners, each built from this binding and the activity, to the SMS timer
 * button and to submit. Both clickable views are kept here so that unbind can detach their
 * listeners. unbind works once: it nulls the target, the activity's fields and its own references.
 */
package com.share.kouxiaoer.ui.main.my.personal_info;

import ui.personal.info.ModifyPhoneSmsClickListener;
import ui.personal.info.ModifyPhoneSubmitClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.TimerButton;
import com.share.kouxiaoer.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  public ModifyPhoneActivity target;

  public View viewGetSmsCode;

  public View viewSubmit;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
    // A single lookup serves both the field and the listener, and the description names both uses
    // in case the view is missing.
    view = Utils.findRequiredView(source, R.id.timer_btn_get_sms_code, "field 'timer_btn_get_sms_code' and method 'onClick'");
    target.timer_btn_get_sms_code = Utils.castView(view, R.id.timer_btn_get_sms_code, "field 'timer_btn_get_sms_code'", TimerButton.class);
    viewGetSmsCode = view;
    view.setOnClickListener(new ModifyPhoneSmsClickListener(this, target));
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    // Submit has no field on the activity, so only this binding holds it for later detaching.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new ModifyPhoneSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at the null check before touching
    // released views.
    this.target = null;

    target.et_phone = null;
    target.et_sms_code = null;
    target.timer_btn_get_sms_code = null;
    target.et_pwd = null;

    viewGetSmsCode.setOnClickListener(null);
    viewGetSmsCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
