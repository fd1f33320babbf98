/*
 * Fills the twelve view fields of an AppointmentFragment_V2.ViewHolder by looking up each id in a
 * source view, and clears them again in unbind. Unlike the other bindings, it attaches no
 * listeners, so unbind only nulls fields and has nothing to detach.
 */
package com.share.kouxiaoer.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class AppointmentFragment_V2$ViewHolder_ViewBinding implements Unbinder {
  public AppointmentFragment_V2.ViewHolder target;

  /**
   * Each lookup is required. ButterKnife's Utils throws when an id is missing or its view has
   * another type, and it names the field from the quoted description. source must therefore hold
   * all twelve ids, and the call belongs on the UI thread.
   */
  @UiThread
  public AppointmentFragment_V2$ViewHolder_ViewBinding(AppointmentFragment_V2.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_doctor_head = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head, "field 'iv_doctor_head'", ImageView.class);
    target.tv_doctor_yuyue_info = Utils.findRequiredViewAsType(source, R.id.tv_doctor_yuyue_info, "field 'tv_doctor_yuyue_info'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_doctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tv_doctor'", TextView.class);
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_period = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tv_period'", TextView.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.tv_appointment_price = Utils.findRequiredViewAsType(source, R.id.tv_appointment_price, "field 'tv_appointment_price'", TextView.class);
    target.tv_remainder_time = Utils.findRequiredViewAsType(source, R.id.tv_remainder_time, "field 'tv_remainder_time'", TextView.class);
    target.btn_to_pay = Utils.findRequiredViewAsType(source, R.id.btn_to_pay, "field 'btn_to_pay'", Button.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentFragment_V2.ViewHolder target = this.target;
    // The holder is detached before its fields are cleared, so a repeated unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.iv_doctor_head = null;
    target.tv_doctor_yuyue_info = null;
    target.tv_date = null;
    target.tv_doctor = null;
    target.tv_hospital = null;
    target.tv_period = null;
    target.tv_sort = null;
    target.tv_original_price = null;
    target.tv_appointment_price = null;
    target.tv_remainder_time = null;
    target.btn_to_pay = null;
    target.tv_cancel = null;
  }
}
