/*
 * Looks up the subtitle text view and the doctor list inside a V2 scheduling row and stores them
 * in HospitalAppointmentDateSchedulingAdapter_V2.ViewHolder. unbind nulls both fields and spends
 * the binding, so calling it twice throws.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;

public class HospitalAppointmentDateSchedulingAdapter_V2$ViewHolder_ViewBinding implements Unbinder {
  public HospitalAppointmentDateSchedulingAdapter_V2.ViewHolder target;

  @UiThread
  public HospitalAppointmentDateSchedulingAdapter_V2$ViewHolder_ViewBinding(
      HospitalAppointmentDateSchedulingAdapter_V2.ViewHolder target, View source) {
    this.target = target;

    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    // The view under lv_doctor must be a NotScrollListView; a view of another type there makes
    // this lookup throw.
    target.lv_doctor = Utils.findRequiredViewAsType(source, R.id.lv_doctor, "field 'lv_doctor'", NotScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalAppointmentDateSchedulingAdapter_V2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_subtitle = null;
    target.lv_doctor = null;
  }
}
