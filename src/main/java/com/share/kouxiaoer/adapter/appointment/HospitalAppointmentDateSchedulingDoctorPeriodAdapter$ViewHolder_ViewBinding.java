/*
 * Connects a period row holder to its inflated view. The constructor finds the period and status
 * text views by id, and unbind nulls them, throwing on a second call.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class HospitalAppointmentDateSchedulingDoctorPeriodAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HospitalAppointmentDateSchedulingDoctorPeriodAdapter.ViewHolder target;

  @UiThread
  public HospitalAppointmentDateSchedulingDoctorPeriodAdapter$ViewHolder_ViewBinding(HospitalAppointmentDateSchedulingDoctorPeriodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the field name if an id is missing or the view is not a TextView, so the item
    // layout must provide both.
    target.tv_period = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tv_period'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalAppointmentDateSchedulingDoctorPeriodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_period = null;
    target.tv_status = null;
  }
}
