/*
 * A dialog that collects a phone number and an SMS code. Back presses and touches outside it do
 * not close it. The get-code button checks only that the phone is non-empty and hands it to
 * SmsCodeListener.onSendSmsCode. The countdown starts only when startCountdown or
 * startDefaultCountdown is called. That call locks the phone field and runs the TimerButton with a
 * PhoneSmsCodeTimerListener, which can change the lock through setPhoneLocked. Confirm validates
 * both fields and reports them before dismissing; close reports onClose and dismisses.
 */
package com.share.kouxiaoer.view.dialog;

import app.base.BaseDialog;

import app.dialog.PhoneSmsCodeFocusListener1;
import app.dialog.PhoneSmsCodeFocusListener2;
import app.dialog.PhoneSmsCodeTimerListener;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevex.lib_common.view.TimerButton;

import app.util.EditTextUtils;
import app.util.KeyboardUtils;
import app.util.TextFormatUtils;
import app.util.ToastUtil;
import app.util.ViewClickGuard;

/**
 * <p>Title: PhoneSmsCodeDialog</p >
 * <p>Description: 手机号及短信验证码输入dialog</p >
 *
 */

public class PhoneSmsCodeDialog extends BaseDialog {

  @BindView(2131296473) public EditText et_phone;
  @BindView(2131296476) public EditText et_sms_code;

  @BindView(2131296562) public ImageView iv_close;
  @BindView(2131296970) public TimerButton timer_btn_get_sms_code;

  public String phone;
  public String smsCode;

  /**
   * Set to true by startCountdown. While it is true, onPhoneFocusLost keeps the phone field
   * disabled.
   */
  public boolean phoneLocked = false;

  public interface SmsCodeListener {
    void onSendSmsCode(String phone);

    void onConfirm(String phone, String code);

    void onClose();
  }

  public SmsCodeListener listener;

  public void setOnSmsCodeListener(SmsCodeListener listener) {
    this.listener = listener;
  }

  public PhoneSmsCodeDialog(@NonNull Context context, @StyleRes int themeResId) {
    super(context, themeResId);
  }

  // Accessor used by the countdown listener
  public static boolean setPhoneLocked(PhoneSmsCodeDialog dialog, boolean locked) {
    dialog.phoneLocked = locked;
    return locked;
  }

  public final void bindViews() {
    ButterKnife.bind(this);
  }

  public final void bindFocusListeners() {
    et_phone.setOnFocusChangeListener(new PhoneSmsCodeFocusListener1(this));
    et_sms_code.setOnFocusChangeListener(new PhoneSmsCodeFocusListener2(this));
  }

  /**
   * If the phone field is empty, its text is written back with the cursor moved, and the field is
   * enabled or disabled according to phoneLocked. If the field has text, the stored code and the
   * code field are emptied.
   */
  public void onPhoneFocusLost() {
    if (TextFormatUtils.isEmpty(et_phone.getText().toString())) {
      EditTextUtils.setTextAndMoveCursor(et_phone, et_phone.getText().toString());
      if (phoneLocked) {
        et_phone.setEnabled(false);
      } else {
        et_phone.setEnabled(true);
      }
    } else {
      //清空验证码
      smsCode = "";
      EditTextUtils.setTextAndMoveCursor(et_sms_code, smsCode);
    }
  }

  /**
   * Uses a 120-second countdown.
   */
  public void startDefaultCountdown() {
    startCountdown(120);
  }

  /**
   * The phone is checked first, then the code. Both phone and smsCode are stored as side effects,
   * and onClick then passes them on. An empty code shows a toast, moves focus to the code field
   * and returns false.
   */
  public final boolean checkInputs() {
    if (!checkPhone()) {
      return false;
    }
    KeyboardUtils.hideKeyboard(getContext(), et_phone);
    smsCode = et_sms_code.getText().toString();
    if (TextFormatUtils.isEmpty(smsCode)) {
      ToastUtil.showToast(getContext(), "请输入验证码");
      et_sms_code.requestFocus();
      return false;
    }
    KeyboardUtils.hideKeyboard(getContext(), et_sms_code);
    return true;
  }

  /**
   * Stores the field text even when it is empty. Only emptiness is checked, not the format.
   */
  public final boolean checkPhone() {
    phone = et_phone.getText().toString();
    if (TextFormatUtils.isEmpty(phone)) {
      ToastUtil.showToast(getContext(), "请输入手机号");
      et_phone.requestFocus();
      return false;
    }
    return true;
  }

  public final void setupViews() {
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Back presses and outside touches are ignored, so the dialog closes only through the close
    // button or a valid confirm.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    Window window = getWindow();
    window.setBackgroundDrawableResource(android.R.color.transparent);
    window.getDecorView().setBackgroundResource(android.R.color.transparent);
    window.getDecorView().setPadding(0, 0, 0, 0);
    setContentView(2131493011);
    window.setLayout(window.getContext().getResources().getDisplayMetrics().widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
    bindViews();
    setupViews();
    bindFocusListeners();
  }

  @OnClick({ 2131296562, 2131296970, 2131296339 }) public void onClick(View view) {
    ViewClickGuard.disableTemporarily(view);
    switch (view.getId()) {
      case 2131296562:
        if (listener != null) {
          listener.onClose();
        }
        dismiss();
        break;
      case 2131296970:
        // Nothing is sent and no countdown starts unless the phone field has text.
        if (checkPhone()) {
          if (listener != null) {
            listener.onSendSmsCode(phone);
          }
        }
        break;
      case 2131296339:
        // The dialog stays open when validation fails, so the user can correct the input.
        if (checkInputs()) {
          if (listener != null) {
            listener.onConfirm(phone, smsCode);
          }
          dismiss();
        }
        break;
      default:
        break;
    }
  }

  /**
   * The phone field is disabled only on the first call, while it is still unlocked. A toast
   * appears on every call. setCountdownSeconds returns the button, which lets the listener and
   * start be chained.
   */
  public void startCountdown(int second) {
    if (!phoneLocked) {
      phoneLocked = true;
      et_phone.setEnabled(false);
    }
    ToastUtil.showToast(getContext(), "短信已发送");
    timer_btn_get_sms_code.setCountdownSeconds(second).setOnTimerListener(new PhoneSmsCodeTimerListener(this)).start();
  }
}
