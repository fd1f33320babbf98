/*
 * Binds a SigningProjectSmsCodeDialog to views found under a source view. The constructor fills
 * the dialog's six view fields and puts a click listener on the close icon, the code timer button
 * and the confirm button. It keeps those three views so that unbind can remove their listeners.
 * unbind clears the dialog's fields and the listeners once, and throws if it is called again.
 */
package com.share.kouxiaoer.view.dialog;

import app.dialog.SigningSmsClickListener;
import app.dialog.SigningSmsDebounceClickListener;
import app.dialog.SigningSmsSecondClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.TimerButton;
import com.share.kouxiaoer.R;

public class SigningProjectSmsCodeDialog_ViewBinding implements Unbinder {
  public SigningProjectSmsCodeDialog target;

  public View ivCloseView;

  public View timerBtnGetSmsCodeView;

  public View btnConfirmView;

  @UiThread
  public SigningProjectSmsCodeDialog_ViewBinding(SigningProjectSmsCodeDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_card_info = Utils.findRequiredViewAsType(source, R.id.tv_card_info, "field 'tv_card_info'", TextView.class);
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
    // The close icon is looked up once and serves both as the iv_close field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new SigningSmsClickListener(this, target));
    // The timer button's view is cast to TimerButton, so a layout with a different view type at
    // this id fails here instead of later in onClick.
    view = Utils.findRequiredView(source, R.id.timer_btn_get_sms_code, "field 'timer_btn_get_sms_code' and method 'onClick'");
    target.timer_btn_get_sms_code = Utils.castView(view, R.id.timer_btn_get_sms_code, "field 'timer_btn_get_sms_code'", TimerButton.class);
    timerBtnGetSmsCodeView = view;
    view.setOnClickListener(new SigningSmsDebounceClickListener(this, target));
    // The confirm button has no field in the dialog, so only the View is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new SigningSmsSecondClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SigningProjectSmsCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the null check and throw.
    this.target = null;

    target.tv_title = null;
    target.tv_price = null;
    target.tv_card_info = null;
    target.et_sms_code = null;
    target.iv_close = null;
    target.timer_btn_get_sms_code = null;

    // The listeners are removed from the kept views so that they stop referring to this binding
    // and to the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    timerBtnGetSmsCodeView.setOnClickListener(null);
    timerBtnGetSmsCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
