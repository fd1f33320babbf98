/*
 * Connects a group-period row holder to its inflated view. The constructor looks up the
 * doctor-name, period and operation text views by id and stores them. unbind nulls them again and
 * can succeed only once.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class HospitalAppointmentDateSchedulingDoctorGroupPeriodAdapter_V2$ViewHolder_ViewBinding implements Unbinder {
  public HospitalAppointmentDateSchedulingDoctorGroupPeriodAdapter_V2.ViewHolder target;

  @UiThread
  public HospitalAppointmentDateSchedulingDoctorGroupPeriodAdapter_V2$ViewHolder_ViewBinding(HospitalAppointmentDateSchedulingDoctorGroupPeriodAdapter_V2.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view is not a
    // TextView.
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    target.tv_period = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tv_period'", TextView.class);
    target.tv_operation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tv_operation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalAppointmentDateSchedulingDoctorGroupPeriodAdapter_V2.ViewHolder target = this.target;
    // Clearing target before the fields makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_doctor_name = null;
    target.tv_period = null;
    target.tv_operation = null;
  }
}
