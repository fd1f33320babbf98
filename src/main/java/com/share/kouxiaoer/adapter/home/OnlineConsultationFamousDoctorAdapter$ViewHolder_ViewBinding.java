/*
 * Looks up the avatar, check-mark and name views of a famous-doctor grid cell and stores them in
 * OnlineConsultationFamousDoctorAdapter.ViewHolder. The lookup fails at bind time if any id is
 * missing or has the wrong view type. unbind nulls the three fields and throws
 * IllegalStateException on a second call.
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

public class OnlineConsultationFamousDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OnlineConsultationFamousDoctorAdapter.ViewHolder target;

  @UiThread
  public OnlineConsultationFamousDoctorAdapter$ViewHolder_ViewBinding(OnlineConsultationFamousDoctorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_checked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'iv_checked'", ImageView.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder type is package-private, so this class must stay in the same package to name it.
    OnlineConsultationFamousDoctorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.iv_checked = null;
    target.tv_doctor_name = null;
  }
}
