/*
 * Connects a MyAppointmentAlreadyAdapter.ViewHolder to the eleven views of one appointment row.
 * The constructor looks each view up in the source by id and stores it in the holder. unbind drops
 * every stored reference, so the holder no longer keeps the row's views.
 */
package com.share.kouxiaoer.adapter.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class MyAppointmentAlreadyAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyAppointmentAlreadyAdapter.ViewHolder target;

  @UiThread
  public MyAppointmentAlreadyAdapter$ViewHolder_ViewBinding(
      MyAppointmentAlreadyAdapter.ViewHolder target, View source) {
    // target is stored first so that unbind can later reach the same holder.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if an id is missing from source or the
    // view is not of the given class. The quoted field name goes into the message, so a layout
    // that lacks a view fails here at bind time.
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_consumption_code = Utils.findRequiredViewAsType(source, R.id.tv_consumption_code, "field 'tv_consumption_code'", TextView.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    target.iv_doctor_head = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head, "field 'iv_doctor_head'", ImageView.class);
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_start_datetime = Utils.findRequiredViewAsType(source, R.id.tv_start_datetime, "field 'tv_start_datetime'", TextView.class);
    target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.btn_cancel_appointment = Utils.findRequiredViewAsType(source, R.id.btn_cancel_appointment, "field 'btn_cancel_appointment'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is nulled. The clearing below still has the
    // holder, while a second unbind call meets null and throws.
    MyAppointmentAlreadyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_patient_name = null;
    target.tv_time = null;
    target.tv_order_no = null;
    target.tv_consumption_code = null;
    target.tv_doctor_name = null;
    target.iv_doctor_head = null;
    target.tv_hospital = null;
    target.tv_start_datetime = null;
    target.tv_project_name = null;
    target.tv_tip = null;
    target.btn_cancel_appointment = null;
  }
}
