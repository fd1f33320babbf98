/*
 * Binds the date row's week and date text views into a HospitalAppointmentDateAdapter.ViewHolder,
 * and clears them again in unbind. Each binding can be cleared once.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class HospitalAppointmentDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HospitalAppointmentDateAdapter.ViewHolder target;

  @UiThread
  public HospitalAppointmentDateAdapter$ViewHolder_ViewBinding(
      HospitalAppointmentDateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalAppointmentDateAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_week = null;
    target.tv_date = null;
  }
}
