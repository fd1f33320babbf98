/*
 * Connects the icon, name, area, distance and address views of a physiotherapy hospital row to its
 * view holder. The constructor finds each of the five views by id. unbind nulls them all, together
 * with the target.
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

public class PhysiotherapyHospitalAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PhysiotherapyHospitalAdapter.ViewHolder target;

  @UiThread
  public PhysiotherapyHospitalAdapter$ViewHolder_ViewBinding(final PhysiotherapyHospitalAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each of these lookups throws, naming the field, if its view is absent or of another type, so
    // the row layout must define all five.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_hospital_name = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tv_hospital_name'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysiotherapyHospitalAdapter.ViewHolder target = this.target;
    // Because the target is nulled next, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_hospital_name = null;
    target.tv_area = null;
    target.tv_distance = null;
    target.tv_addr = null;
  }
}
