/*
 * Looks up the two views of an OnlineConsultationDoctorAdapter$ViewHolder by id and stores them in
 * the holder, throwing if either view is absent or of another type. unbind nulls both fields and
 * throws if it is called a second time. ButterKnife.bind finds this class by appending
 * "_ViewBinding" to the holder's class name, so the two names must stay paired.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class OnlineConsultationDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OnlineConsultationDoctorAdapter$ViewHolder target;

  @UiThread
  public OnlineConsultationDoctorAdapter$ViewHolder_ViewBinding(OnlineConsultationDoctorAdapter$ViewHolder target,
      View source) {
    this.target = target;

    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    target.tv_start_consultation = Utils.findRequiredViewAsType(source, R.id.tv_start_consultation, "field 'tv_start_consultation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields is what makes a repeated unbind throw instead of passing
    // silently.
    OnlineConsultationDoctorAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_doctor_name = null;
    target.tv_start_consultation = null;
  }
}
