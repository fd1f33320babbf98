/*
 * Looks up the phone dialog's views by id in the source view and assigns them to the dialog's
 * fields. It also attaches click listeners to the close icon, the code timer button and the
 * confirm view, each given this binding and the dialog. unbind reverses this: it clears the fields
 * and the listeners and drops the target, so a second call fails.
 */
package com.share.kouxiaoer.view.dialog;

import app.dialog.PhoneSmsCodeClickListener1;
import app.dialog.PhoneSmsCodeClickListener2;
import app.dialog.PhoneSmsCodeClickListener3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.TimerButton;
import com.share.kouxiaoer.R;

public class PhoneSmsCodeDialog_ViewBinding implements Unbinder {
  public PhoneSmsCodeDialog target;

  public View ivCloseView;

  public View timerBtnGetSmsCodeView;

  public View btnConfirmView;

  @UiThread
  public PhoneSmsCodeDialog_ViewBinding(PhoneSmsCodeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view has another type.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.phone_sms_code_dialog_00d9, "field 'et_phone'", EditText.class);
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.phone_sms_code_dialog_00dc, "field 'et_sms_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_sms_code_dialog_0132, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.phone_sms_code_dialog_0132, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new PhoneSmsCodeClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.phone_sms_code_dialog_02ca, "field 'timer_btn_get_sms_code' and method 'onClick'");
    target.timer_btn_get_sms_code = Utils.castView(view, R.id.phone_sms_code_dialog_02ca, "field 'timer_btn_get_sms_code'", TimerButton.class);
    timerBtnGetSmsCodeView = view;
    view.setOnClickListener(new PhoneSmsCodeClickListener2(this, target));
    // The confirm view has no field on the dialog; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.phone_sms_code_dialog_0053, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new PhoneSmsCodeClickListener3(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneSmsCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.et_phone = null;
    target.et_sms_code = null;
    target.iv_close = null;
    target.timer_btn_get_sms_code = null;

    // Removing the listeners stops these views from holding listeners that refer to the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    timerBtnGetSmsCodeView.setOnClickListener(null);
    timerBtnGetSmsCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
