/*
 * Connects a SigningProductPatientAdapter.ViewHolder to its row view. The constructor fills the
 * holder's six view fields by id, and unbind clears the same six.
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

public class SigningProductPatientAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SigningProductPatientAdapter.ViewHolder target;

  @UiThread
  public SigningProductPatientAdapter$ViewHolder_ViewBinding(SigningProductPatientAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the found view has another type, so
    // the layout must provide all six views.
    target.rlayout_content = Utils.findRequiredViewAsType(source, R.id.rlayout_content, "field 'rlayout_content'", RelativeLayout.class);
    target.iv_checked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'iv_checked'", ImageView.class);
    target.iv_already_signing = Utils.findRequiredViewAsType(source, R.id.iv_already_signing, "field 'iv_already_signing'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SigningProductPatientAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws. The target reference is cleared before the fields, so the
    // binding drops the holder as well.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayout_content = null;
    target.iv_checked = null;
    target.iv_already_signing = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_add = null;
  }
}
