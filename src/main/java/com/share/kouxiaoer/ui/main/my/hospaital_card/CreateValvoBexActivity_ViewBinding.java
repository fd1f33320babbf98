/*
 * Binds the layout views of CreateValvoBexActivity to its public fields by id, and attaches click
 * listeners to the six clickable views. Each listener is built from this binding and the activity.
 * The clickable views are kept in view3 through view8 so that unbind can detach the listeners.
 * Butter Knife's findRequiredView calls fail if an id is missing from the inflated layout, so the
 * constructor needs the layout already in place. unbind clears all fields and listeners once, and
 * a second call throws IllegalStateException.
 */
package com.share.kouxiaoer.ui.main.my.hospaital_card;

import app.valvobex.CreateCardButtonListener;
import app.valvobex.CreateCardSubmitListener;
import app.valvobex.CreateCardTextListener;
import app.valvobex.CreateCardViewListener;
import app.valvobex.CreateValvoBexClickListener;
import app.valvobex.CreateValvoBexOnClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.TimerButton;
import com.share.kouxiaoer.R;

public class CreateValvoBexActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses null to detect a repeated call.
   */
  public CreateValvoBexActivity target;

  @UiThread
  public CreateValvoBexActivity_ViewBinding(CreateValvoBexActivity target, View source) {
    this.target = target;

    // A reused local for the views that need a listener attached, and for the timer button, which
    // also needs a field.
    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.layout_id_card_no = Utils.findRequiredViewAsType(source, R.id.layout_id_card_no, "field 'layout_id_card_no'", LinearLayout.class);
    target.et_id_card_no = Utils.findRequiredViewAsType(source, R.id.et_id_card_no, "field 'et_id_card_no'", EditText.class);
    target.layout_guardian_name_and_relationship = Utils.findRequiredViewAsType(source, R.id.layout_guardian_name_and_relationship, "field 'layout_guardian_name_and_relationship'", LinearLayout.class);
    target.et_guardian_name = Utils.findRequiredViewAsType(source, R.id.et_guardian_name, "field 'et_guardian_name'", EditText.class);
    target.et_guardian_relationship = Utils.findRequiredViewAsType(source, R.id.et_guardian_relationship, "field 'et_guardian_relationship'", EditText.class);
    target.layout_guardian_name_and_relationship_line = Utils.findRequiredViewAsType(source, R.id.layout_guardian_name_and_relationship_line, "field 'layout_guardian_name_and_relationship_line'", LinearLayout.class);
    target.layout_guardian_id_card_no = Utils.findRequiredViewAsType(source, R.id.layout_guardian_id_card_no, "field 'layout_guardian_id_card_no'", LinearLayout.class);
    target.et_guardian_id_card_no = Utils.findRequiredViewAsType(source, R.id.et_guardian_id_card_no, "field 'et_guardian_id_card_no'", EditText.class);
    target.layout_guardian_id_card_no_line = Utils.findRequiredViewAsType(source, R.id.layout_guardian_id_card_no_line, "field 'layout_guardian_id_card_no_line'", LinearLayout.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
    // The timer button is both a field and a click target. It is first found as a plain View so
    // the same reference can be kept in view3, then cast for the field.
    view = Utils.findRequiredView(source, R.id.timer_btn_get_sms_code, "field 'timer_btn_get_sms_code' and method 'onClick'");
    target.timer_btn_get_sms_code = Utils.castView(view, R.id.timer_btn_get_sms_code, "field 'timer_btn_get_sms_code'", TimerButton.class);
    view3 =  view;
    // Each listener class, from app.valvobex, receives this binding and the target activity.
    view.setOnClickListener(new CreateCardButtonListener(this, target));
    target.tv_clause = Utils.findRequiredViewAsType(source, R.id.tv_clause, "field 'tv_clause'", TextView.class);
    // The remaining clickable views have no field on the activity, so only view4 through view8
    // here hold them.
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'onClick'");
    view4 =  view;
    view.setOnClickListener(new CreateCardViewListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_birthday, "method 'onClick'");
    view5 =  view;
    view.setOnClickListener(new CreateCardTextListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_area, "method 'onClick'");
    view6 =  view;
    view.setOnClickListener(new CreateCardSubmitListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_address_detail, "method 'onClick'");
    view7 =  view;
    view.setOnClickListener(new CreateValvoBexClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view8 =  view;
    view.setOnClickListener(new CreateValvoBexOnClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateValvoBexActivity target = this.target;
    // A second unbind fails with a clear message instead of a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind call throw.
    this.target = null;

    target.et_name = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.layout_id_card_no = null;
    target.et_id_card_no = null;
    target.layout_guardian_name_and_relationship = null;
    target.et_guardian_name = null;
    target.et_guardian_relationship = null;
    target.layout_guardian_name_and_relationship_line = null;
    target.layout_guardian_id_card_no = null;
    target.et_guardian_id_card_no = null;
    target.layout_guardian_id_card_no_line = null;
    target.tv_area = null;
    target.et_address_detail = null;
    target.et_phone = null;
    target.et_sms_code = null;
    target.timer_btn_get_sms_code = null;
    target.tv_clause = null;

    // Removing the listeners drops the views' references to the listener objects built from this
    // binding and the activity.
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
  }

  /**
   * view3 through view8 are held only so unbind can detach their listeners. They are assigned in
   * the constructor, in click-registration order.
   */
  public View view3;

  public View view4;

  public View view5;

  public View view6;

  public View view7;

  public View view8;
}
