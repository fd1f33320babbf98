/*
 * Connects the head image, checked mark and name views of a quick-doctor row to its view holder.
 * The constructor looks up each view by id in the row. unbind nulls the three fields and the
 * target, and it throws if bindings were already cleared.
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

public class OnlineConsultationQuickDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OnlineConsultationQuickDoctorAdapter.ViewHolder target;

  @UiThread
  public OnlineConsultationQuickDoctorAdapter$ViewHolder_ViewBinding(final OnlineConsultationQuickDoctorAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes this lookup throw, with a message that
    // names the field.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_checked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'iv_checked'", ImageView.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineConsultationQuickDoctorAdapter.ViewHolder target = this.target;
    // Clearing this.target first makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.iv_checked = null;
    target.tv_doctor_name = null;
  }
}
