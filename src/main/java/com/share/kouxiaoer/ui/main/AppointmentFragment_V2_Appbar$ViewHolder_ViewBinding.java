/*
 * Binds the twelve views of one appointment item, found inside a given root view, to the public
 * fields of AppointmentFragment_V2_Appbar.ViewHolder, and clears them again on unbind. The
 * constructor does every lookup at once and keeps the holder in target. unbind releases the holder
 * and sets each of those fields back to null, so it may run only once per binding object.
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

public class AppointmentFragment_V2_Appbar$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, which is how a second unbind is detected.
   */
  public AppointmentFragment_V2_Appbar.ViewHolder target;

  @UiThread
  public AppointmentFragment_V2_Appbar$ViewHolder_ViewBinding(AppointmentFragment_V2_Appbar.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. The quoted
    // text names the field in the error Butter Knife raises if the view is missing or of another
    // type, so every one of these ids must exist in the item layout.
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
    AppointmentFragment_V2_Appbar.ViewHolder target = this.target;
    // A second call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as spent for the check above, even
    // though the field resets follow.
    this.target = null;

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
