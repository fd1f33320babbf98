/*
 * Connects a SigningProductHospitalAdapter.ViewHolder to its item view by looking up the card
 * container, hospital name and check mark by id; unbind reverses this.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class SigningProductHospitalAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SigningProductHospitalAdapter.ViewHolder target;

  @UiThread
  public SigningProductHospitalAdapter$ViewHolder_ViewBinding(SigningProductHospitalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the item view or the view found has another
    // type.
    target.flyout_content = Utils.findRequiredViewAsType(source, R.id.flyout_content, "field 'flyout_content'", FrameLayout.class);
    target.tv_hospital_name = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tv_hospital_name'", TextView.class);
    target.iv_checked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'iv_checked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SigningProductHospitalAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently succeeding. After the first call, the holder no
    // longer references these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flyout_content = null;
    target.tv_hospital_name = null;
    target.iv_checked = null;
  }
}
