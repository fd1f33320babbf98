/*
 * Finds the four views of a patient row (content area, tick icon, name, age) in an inflated row
 * and stores them in the adapter's ViewHolder, then clears them on unbind. ButterKnife.bind
 * locates this class by the holder's class name and calls this constructor with the holder and the
 * row view.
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

public class ChildBodyConstitutionPatientAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChildBodyConstitutionPatientAdapter.ViewHolder holder;

  @UiThread
  public ChildBodyConstitutionPatientAdapter$ViewHolder_ViewBinding(ChildBodyConstitutionPatientAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;
    // Each lookup throws if the id is missing or the view is not of the given type, and the
    // message names the field.
    holder.rlayout_content = Utils.findRequiredViewAsType(source, R.id.rlayout_content, "field 'rlayout_content'", RelativeLayout.class);
    holder.iv_checked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'iv_checked'", ImageView.class);
    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    holder.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildBodyConstitutionPatientAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped first, so a second unbind call fails at the check above instead of
    // running again.
    this.holder = null;

    holder.rlayout_content = null;
    holder.iv_checked = null;
    holder.tv_name = null;
    holder.tv_age = null;
  }
}
