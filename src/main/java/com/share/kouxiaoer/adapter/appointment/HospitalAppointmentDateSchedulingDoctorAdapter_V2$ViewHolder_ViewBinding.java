/*
 * Connects a doctor-row holder to its inflated item view. The constructor looks up eleven views by
 * id, casts each one to its field's type and stores it in the holder. unbind later sets the same
 * fields back to null. The constructor must run before any holder field is read, and unbind may
 * succeed only once.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;

public class HospitalAppointmentDateSchedulingDoctorAdapter_V2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  public HospitalAppointmentDateSchedulingDoctorAdapter_V2.ViewHolder target;

  @UiThread
  public HospitalAppointmentDateSchedulingDoctorAdapter_V2$ViewHolder_ViewBinding(HospitalAppointmentDateSchedulingDoctorAdapter_V2.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type, so the item layout must contain every one of these ids.
    target.rlayout_doctor = Utils.findRequiredViewAsType(source, R.id.rlayout_doctor, "field 'rlayout_doctor'", RelativeLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_group = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tv_group'", TextView.class);
    target.tv_operation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tv_operation'", TextView.class);
    target.iv_guahao_status = Utils.findRequiredViewAsType(source, R.id.iv_guahao_status, "field 'iv_guahao_status'", ImageView.class);
    target.lv_current_doctor_period = Utils.findRequiredViewAsType(source, R.id.lv_current_doctor_period, "field 'lv_current_doctor_period'", NotScrollListView.class);
    target.lv_group_doctor_period = Utils.findRequiredViewAsType(source, R.id.lv_group_doctor_period, "field 'lv_group_doctor_period'", NotScrollListView.class);
    target.lv_other_hospital_hint = Utils.findRequiredViewAsType(source, R.id.lv_other_hospital_hint, "field 'lv_other_hospital_hint'", NotScrollListView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalAppointmentDateSchedulingDoctorAdapter_V2.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the holder no longer keeps the row's views reachable.
    target.rlayout_doctor = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_level = null;
    target.tv_group = null;
    target.tv_operation = null;
    target.iv_guahao_status = null;
    target.lv_current_doctor_period = null;
    target.lv_group_doctor_period = null;
    target.lv_other_hospital_hint = null;
    target.view_line = null;
  }
}
