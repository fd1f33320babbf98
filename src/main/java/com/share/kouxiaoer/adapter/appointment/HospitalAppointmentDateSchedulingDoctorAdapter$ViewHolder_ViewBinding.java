/*
 * Fills the ten view fields of a doctor row's ViewHolder: the header block, head image, name,
 * group, operation button, period grid, tip block, tip message, go-to-appointment button and
 * bottom line. unbind nulls all ten and spends the binding.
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

import com.peldevex.lib_common.view.NotScrollGridView;
import com.share.kouxiaoer.R;

public class HospitalAppointmentDateSchedulingDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HospitalAppointmentDateSchedulingDoctorAdapter.ViewHolder target;

  @UiThread
  public HospitalAppointmentDateSchedulingDoctorAdapter$ViewHolder_ViewBinding(
      HospitalAppointmentDateSchedulingDoctorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlayout_doctor = Utils.findRequiredViewAsType(source, R.id.rlayout_doctor, "field 'rlayout_doctor'", RelativeLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_group = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tv_group'", TextView.class);
    target.tv_operation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tv_operation'", TextView.class);
    // The period grid must be a NotScrollGridView from lib_common; a view of another type here
    // makes binding fail.
    target.gv_period = Utils.findRequiredViewAsType(source, R.id.gv_period, "field 'gv_period'", NotScrollGridView.class);
    target.rlayout_tip = Utils.findRequiredViewAsType(source, R.id.rlayout_tip, "field 'rlayout_tip'", RelativeLayout.class);
    target.tv_tip_msg = Utils.findRequiredViewAsType(source, R.id.tv_tip_msg, "field 'tv_tip_msg'", TextView.class);
    target.tv_to_appointment = Utils.findRequiredViewAsType(source, R.id.tv_to_appointment, "field 'tv_to_appointment'", TextView.class);
    // The bottom line is looked up as a plain View with no type check, since the field is declared
    // as View.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalAppointmentDateSchedulingDoctorAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so the binding counts as spent, and any
    // later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayout_doctor = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_group = null;
    target.tv_operation = null;
    target.gv_period = null;
    target.rlayout_tip = null;
    target.tv_tip_msg = null;
    target.tv_to_appointment = null;
    target.view_line = null;
  }
}
