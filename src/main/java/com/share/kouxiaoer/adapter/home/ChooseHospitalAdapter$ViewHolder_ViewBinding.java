/*
 * Finds the six views of a hospital row (content area, icon, name, area, distance and address) in
 * an inflated row and stores them in the holder, then clears them on unbind. ButterKnife.bind
 * locates this class by the holder's class name.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ChooseHospitalAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChooseHospitalAdapter.ViewHolder holder;

  @UiThread
  public ChooseHospitalAdapter$ViewHolder_ViewBinding(ChooseHospitalAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;
    // Each lookup throws if the id is absent or the view is of the wrong type; the message names
    // the field.
    holder.rlayout_content = Utils.findRequiredViewAsType(source, R.id.rlayout_content, "field 'rlayout_content'", RelativeLayout.class);
    holder.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    holder.tv_hospital_name = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tv_hospital_name'", TextView.class);
    holder.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    holder.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    holder.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseHospitalAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields makes a second unbind throw at the check above.
    this.holder = null;

    holder.rlayout_content = null;
    holder.iv_icon = null;
    holder.tv_hospital_name = null;
    holder.tv_area = null;
    holder.tv_distance = null;
    holder.tv_addr = null;
  }
}
