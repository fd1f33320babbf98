/*
 * Connects BindRemindDialog's image, text and two button fields to views in the source. Each
 * button gets its own click listener class, built from this binding and the dialog. The button
 * views are also kept here, so unbind can detach their listeners after the dialog's fields have
 * been nulled. unbind may run only once.
 */
package com.share.kouxiaoer.view.dialog;

import app.dialog.BindRemindDialogClickListener;
import app.dialog.BindRemindDialogDebounceClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class BindRemindDialog_ViewBinding implements Unbinder {
  public BindRemindDialog target;

  /**
   * Kept apart from target.btn_have_card_bind because unbind nulls that field before it detaches
   * the listener.
   */
  public View btnHaveCardBindView;

  /**
   * Same role for the register button: the binding keeps its own reference to the view for
   * listener removal.
   */
  public View btnRegisterValvoBexView;

  @UiThread
  public BindRemindDialog_ViewBinding(BindRemindDialog target, View source) {
    this.target = target;

    target.iv_logo_tip = Utils.findRequiredViewAsType(source, R.id.iv_logo_tip, "field 'iv_logo_tip'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    View view;
    // The view is found once and then cast, so the same instance is stored as a field, kept here
    // and given a listener. The description text appears in the exception thrown if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_have_card_bind, "field 'btn_have_card_bind' and method 'onClick'");
    target.btn_have_card_bind = Utils.castView(view, R.id.btn_have_card_bind, "field 'btn_have_card_bind'", Button.class);
    btnHaveCardBindView = view;
    view.setOnClickListener(new BindRemindDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_register_hospital_card, "field 'btn_register_hospital_card' and method 'onClick'");
    target.btn_register_hospital_card = Utils.castView(view, R.id.btn_register_hospital_card, "field 'btn_register_hospital_card'", Button.class);
    btnRegisterValvoBexView = view;
    // The register button gets a different listener class from the bind button, though both take
    // the binding and the dialog.
    view.setOnClickListener(new BindRemindDialogDebounceClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BindRemindDialog target = this.target;
    // Throws on a repeated unbind, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_logo_tip = null;
    target.tv_content = null;
    target.btn_have_card_bind = null;
    target.btn_register_hospital_card = null;

    // Clearing the listeners drops the references that the views hold to the binding and the
    // dialog.
    btnHaveCardBindView.setOnClickListener(null);
    btnHaveCardBindView = null;
    btnRegisterValvoBexView.setOnClickListener(null);
    btnRegisterValvoBexView = null;
  }
}
