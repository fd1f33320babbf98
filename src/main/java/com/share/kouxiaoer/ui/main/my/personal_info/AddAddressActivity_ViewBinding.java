/*
 * Binds AddAddressActivity's form widgets and two clickable views from a root view, and unbind
 * undoes it. The area row is both a field and a click target, while the save button is only a
 * click target. Both are kept in viewArea and viewSave so their listeners can be removed later.
 */
package com.share.kouxiaoer.ui.main.my.personal_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.view.SwitchButton;

import ui.personal.info.AddAddressClickListener;
import ui.personal.info.AddAddressClickListener2;

public class AddAddressActivity_ViewBinding implements Unbinder {
  public AddAddressActivity target;

  public View viewArea;

  public View viewSave;

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // One findRequiredView lookup, followed by castView, serves both the layout_area field and its
    // click listener.
    view = Utils.findRequiredView(source, R.id.layout_area, "field 'layout_area' and method 'onClick'");
    target.layout_area = Utils.castView(view, R.id.layout_area, "field 'layout_area'", LinearLayout.class);
    viewArea = view;
    view.setOnClickListener(new AddAddressClickListener(this, target));
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.et_detail_address = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'et_detail_address'", EditText.class);
    target.layout_setting_default = Utils.findRequiredViewAsType(source, R.id.layout_setting_default, "field 'layout_setting_default'", LinearLayout.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new AddAddressClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // Because target is cleared on the first call, before the fields are nulled, a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_phone = null;
    target.layout_area = null;
    target.tv_area = null;
    target.et_detail_address = null;
    target.layout_setting_default = null;
    target.switch_button = null;

    // The listeners are detached through the views this binding kept, which also releases the save
    // button, which has no activity field.
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
