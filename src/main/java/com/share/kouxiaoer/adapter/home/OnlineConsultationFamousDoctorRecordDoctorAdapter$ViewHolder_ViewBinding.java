/*
 * Connects the three views of a famous-doctor record row to the fields of its view holder, and
 * later releases them. The constructor looks up each view by id in the inflated row. unbind clears
 * the holder's fields and the stored target, and it can succeed only once per binding.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class OnlineConsultationFamousDoctorRecordDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OnlineConsultationFamousDoctorRecordDoctorAdapter.ViewHolder target;

  @UiThread
  public OnlineConsultationFamousDoctorRecordDoctorAdapter$ViewHolder_ViewBinding(final OnlineConsultationFamousDoctorRecordDoctorAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the row has no view with that id or
    // the view has another type, so the layout must contain all three views.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    target.tv_start_consultation = Utils.findRequiredViewAsType(source, R.id.tv_start_consultation, "field 'tv_start_consultation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineConsultationFamousDoctorRecordDoctorAdapter.ViewHolder target = this.target;
    // A second call finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_doctor_name = null;
    target.tv_start_consultation = null;
  }
}
