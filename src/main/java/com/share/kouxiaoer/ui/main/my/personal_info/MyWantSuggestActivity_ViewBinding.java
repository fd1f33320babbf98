/*
 * Binds the suggestion screen into a MyWantSuggestActivity. It looks up the text box, period
 * label, checkbox, phone label and submit button in the given root, and stores the first four in
 * the activity's fields. It attaches three click listeners and one checked-change listener, each
 * built from this binding and the activity. Every view with a listener is kept in its own field,
 * so unbind can detach exactly what was attached. unbind works once; a second call finds no target
 * and throws IllegalStateException.
 */
package com.share.kouxiaoer.ui.main.my.personal_info;

import ui.personal.info.WantSuggestClickListener;
import ui.personal.info.WantSuggestCheckedListener;
import ui.personal.info.WantSuggestClickListener2;
import ui.personal.info.WantSuggestClickListener3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class MyWantSuggestActivity_ViewBinding implements Unbinder {
  public MyWantSuggestActivity target;

  public View viewPeriod;

  public View viewNoReturnVisit;

  public View viewPhone;

  public View viewSubmit;

  @UiThread
  public MyWantSuggestActivity_ViewBinding(final MyWantSuggestActivity target, View source) {
    this.target = target;

    View view;
    target.et_suggest_content = Utils.findRequiredViewAsType(source, R.id.et_suggest_content, "field 'et_suggest_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_period, "field 'tv_period' and method 'onClick'");
    target.tv_period = Utils.castView(view, R.id.tv_period, "field 'tv_period'", TextView.class);
    viewPeriod = view;
    view.setOnClickListener(new WantSuggestClickListener(this, target));
    // The description names both the field and the method, so a missing checkbox reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.cbox_no_return_visit, "field 'cbox_no_return_visit' and method 'onCheckedChanged'");
    target.cbox_no_return_visit = Utils.castView(view, R.id.cbox_no_return_visit, "field 'cbox_no_return_visit'", CheckBox.class);
    viewNoReturnVisit = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new WantSuggestCheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new WantSuggestClickListener2(this, target));
    // Submit gets a listener but no activity field, so only viewSubmit keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.btn_suggest_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new WantSuggestClickListener3(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWantSuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at the null check before touching
    // views that were already released.
    this.target = null;

    target.et_suggest_content = null;
    target.tv_period = null;
    target.cbox_no_return_visit = null;
    target.tv_phone = null;

    viewPeriod.setOnClickListener(null);
    viewPeriod = null;
    ((CompoundButton) viewNoReturnVisit).setOnCheckedChangeListener(null);
    viewNoReturnVisit = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
