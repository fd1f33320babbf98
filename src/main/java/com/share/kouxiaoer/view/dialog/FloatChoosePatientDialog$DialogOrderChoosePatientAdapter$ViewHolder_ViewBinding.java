/*
 * Wires the four views of one patient row in the chooser grid into its ViewHolder, and later
 * clears them. The constructor looks up each view by resource id with ButterKnife's
 * Utils.findRequiredViewAsType, which throws if the id is absent or the view has another type.
 * unbind drops the target reference before it nulls the fields.
 */
package com.share.kouxiaoer.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FloatChoosePatientDialog$DialogOrderChoosePatientAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FloatChoosePatientDialog.DialogOrderChoosePatientAdapter.ViewHolder target;

  @UiThread public FloatChoosePatientDialog$DialogOrderChoosePatientAdapter$ViewHolder_ViewBinding(
      FloatChoosePatientDialog.DialogOrderChoosePatientAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlayout_content = Utils.findRequiredViewAsType(source, 2131296866, "field 'rlayout_content'",
        RelativeLayout.class);
    target.iv_checked = Utils.findRequiredViewAsType(source, 2131296560, "field 'iv_checked'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, 2131297144, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, 2131296999, "field 'tv_age'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    FloatChoosePatientDialog.DialogOrderChoosePatientAdapter.ViewHolder target = this.target;
    // Because this.target is nulled on the next line, a second unbind call reaches this check and
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayout_content = null;
    target.iv_checked = null;
    target.tv_name = null;
    target.tv_age = null;
  }
}
