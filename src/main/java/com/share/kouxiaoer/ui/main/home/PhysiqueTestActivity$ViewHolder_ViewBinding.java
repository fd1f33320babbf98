/*
 * Binds the five views of a PhysiqueTestActivity.ViewHolder from a source view through ButterKnife
 * and clears them again. The constructor fills each holder field with a required view looked up by
 * id and type. unbind releases the holder and nulls the same fields, and it works once per
 * binding.
 */
package com.share.kouxiaoer.ui.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.view.WidthHeightRelativeLayout;
import com.share.kouxiaoer.R;

public class PhysiqueTestActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  public PhysiqueTestActivity.ViewHolder target;

  @UiThread
  public PhysiqueTestActivity$ViewHolder_ViewBinding(PhysiqueTestActivity.ViewHolder target,
      View source) {
    this.target = target;

    // A failed lookup raises an error naming the quoted field if the id is missing from source or
    // the view has another type, so a missing view stops binding here instead of later showing up
    // as a null field.
    target.rlayout_content = Utils.findRequiredViewAsType(source, R.id.rlayout_content, "field 'rlayout_content'", WidthHeightRelativeLayout.class);
    target.tv_constitution_type_name = Utils.findRequiredViewAsType(source, R.id.tv_constitution_type_name, "field 'tv_constitution_type_name'", TextView.class);
    target.tv_patient_height = Utils.findRequiredViewAsType(source, R.id.tv_patient_height, "field 'tv_patient_height'", TextView.class);
    target.tv_patient_weight = Utils.findRequiredViewAsType(source, R.id.tv_patient_weight, "field 'tv_patient_weight'", TextView.class);
    target.tv_test_time = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'tv_test_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysiqueTestActivity.ViewHolder target = this.target;
    // A repeated call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayout_content = null;
    target.tv_constitution_type_name = null;
    target.tv_patient_height = null;
    target.tv_patient_weight = null;
    target.tv_test_time = null;
  }
}
