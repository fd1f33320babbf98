/*
 * Fills the five view fields of a result-page ViewHolder from a given item view and sets them back
 * to null on unbind. Every lookup is required, so an item layout missing any of these ids makes
 * binding throw.
 */
package com.share.kouxiaoer.ui.main.home.physique_test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.view.WidthHeightRelativeLayout;
import com.share.kouxiaoer.R;

public class PhysiqueResultActivity$ViewHolder_ViewBinding implements Unbinder {
  public PhysiqueResultActivity.ViewHolder target;

  @UiThread
  public PhysiqueResultActivity$ViewHolder_ViewBinding(PhysiqueResultActivity.ViewHolder target, View source) {
    this.target = target;

    target.rlayout_content = Utils.findRequiredViewAsType(source, R.id.rlayout_content, "field 'rlayout_content'", WidthHeightRelativeLayout.class);
    target.tv_constitution_type_name = Utils.findRequiredViewAsType(source, R.id.tv_constitution_type_name, "field 'tv_constitution_type_name'", TextView.class);
    target.tv_patient_height = Utils.findRequiredViewAsType(source, R.id.tv_patient_height, "field 'tv_patient_height'", TextView.class);
    target.tv_patient_weight = Utils.findRequiredViewAsType(source, R.id.tv_patient_weight, "field 'tv_patient_weight'", TextView.class);
    target.tv_test_time = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'tv_test_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysiqueResultActivity.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayout_content = null;
    target.tv_constitution_type_name = null;
    target.tv_patient_height = null;
    target.tv_patient_weight = null;
    target.tv_test_time = null;
  }
}
