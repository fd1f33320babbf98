/*
 * Wires the activity's view fields and handlers. The constructor finds each view by id in the
 * source view, casts it and stores it on the target, then attaches listeners to the next button,
 * the patient list and the send-code button. The three views that get listeners are also kept in
 * fields so unbind can detach them. unbind clears every field the constructor set, and the binding
 * holds the target only between construction and that single unbind call.
 */
package com.share.kouxiaoer.ui.main.my.hospaital_card;

import app.valvobex.BindCardButtonClickListener;
import app.valvobex.BindCardItemClickListener;
import app.valvobex.BindCardViewClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.view.NotScrollListView;
import com.peldevex.lib_common.view.TimerButton;
import com.share.kouxiaoer.R;

public class BindCardAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks a binding that is already
   * released.
   */
  public BindCardAuthenticationActivity target;

  /**
   * Raw views kept only so their listeners can be removed in unbind.
   */
  public View viewNext;

  public View viewPatientList;

  public View viewGetSmsCode;

  @UiThread
  public BindCardAuthenticationActivity_ViewBinding(final BindCardAuthenticationActivity target,
      View source) {
    this.target = target;

    // Reused for the three views that need a listener: each is found as a plain View, cast for the
    // field, and then given its listener.
    View view;
    // The description strings name the field, and for views with listeners the handler method as
    // well; the lookup helpers put them in the error they raise when a view is missing or has the
    // wrong type.
    target.tv_authentication_a = Utils.findRequiredViewAsType(source, R.id.tv_authentication_a, "field 'tv_authentication_a'", TextView.class);
    target.iv_tab_polygon_1 = Utils.findRequiredViewAsType(source, R.id.iv_tab_polygon_1, "field 'iv_tab_polygon_1'", ImageView.class);
    target.tv_authentication_b = Utils.findRequiredViewAsType(source, R.id.tv_authentication_b, "field 'tv_authentication_b'", TextView.class);
    target.iv_tab_polygon_2 = Utils.findRequiredViewAsType(source, R.id.iv_tab_polygon_2, "field 'iv_tab_polygon_2'", ImageView.class);
    target.tv_authentication_c = Utils.findRequiredViewAsType(source, R.id.tv_authentication_c, "field 'tv_authentication_c'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    viewNext = view;
    // The listener receives both this binding and the target.
    view.setOnClickListener(new BindCardButtonClickListener(this, target));
    target.layout_authentication_a = Utils.findRequiredViewAsType(source, R.id.layout_authentication_a, "field 'layout_authentication_a'", LinearLayout.class);
    target.layout_authentication_b = Utils.findRequiredViewAsType(source, R.id.layout_authentication_b, "field 'layout_authentication_b'", LinearLayout.class);
    target.layout_authentication_c = Utils.findRequiredViewAsType(source, R.id.layout_authentication_c, "field 'layout_authentication_c'", LinearLayout.class);
    target.tv_authentication_a_hint = Utils.findRequiredViewAsType(source, R.id.tv_authentication_a_hint, "field 'tv_authentication_a_hint'", TextView.class);
    target.et_authentication_a_name = Utils.findRequiredViewAsType(source, R.id.et_authentication_a_name, "field 'et_authentication_a_name'", EditText.class);
    target.et_authentication_a_card_no = Utils.findRequiredViewAsType(source, R.id.et_authentication_a_card_no, "field 'et_authentication_a_card_no'", EditText.class);
    target.et_authentication_a_id_card_no = Utils.findRequiredViewAsType(source, R.id.et_authentication_a_id_card_no, "field 'et_authentication_a_id_card_no'", EditText.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_b_identity_info, "field 'lv_b_identity_info' and method 'onItemClick'");
    target.lv_b_identity_info = Utils.castView(view, R.id.lv_b_identity_info, "field 'lv_b_identity_info'", NotScrollListView.class);
    viewPatientList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new BindCardItemClickListener(this, target));
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.timer_btn_get_sms_code, "field 'timer_btn_get_sms_code' and method 'onClick'");
    target.timer_btn_get_sms_code = Utils.castView(view, R.id.timer_btn_get_sms_code, "field 'timer_btn_get_sms_code'", TimerButton.class);
    viewGetSmsCode = view;
    view.setOnClickListener(new BindCardViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCardAuthenticationActivity target = this.target;
    // A second call fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared.
    this.target = null;

    // The target's view fields become null, so activity code that runs after this must not touch
    // them.
    target.tv_authentication_a = null;
    target.iv_tab_polygon_1 = null;
    target.tv_authentication_b = null;
    target.iv_tab_polygon_2 = null;
    target.tv_authentication_c = null;
    target.btn_next = null;
    target.layout_authentication_a = null;
    target.layout_authentication_b = null;
    target.layout_authentication_c = null;
    target.tv_authentication_a_hint = null;
    target.et_authentication_a_name = null;
    target.et_authentication_a_card_no = null;
    target.et_authentication_a_id_card_no = null;
    target.layout_empty = null;
    target.tv_empty = null;
    target.lv_b_identity_info = null;
    target.tv_phone = null;
    target.et_sms_code = null;
    target.timer_btn_get_sms_code = null;

    // Listeners are removed from the kept views so the views no longer reference this binding or
    // the target.
    viewNext.setOnClickListener(null);
    viewNext = null;
    ((AdapterView<?>) viewPatientList).setOnItemClickListener(null);
    viewPatientList = null;
    viewGetSmsCode.setOnClickListener(null);
    viewGetSmsCode = null;
  }
}
