/*
 * Connects the pay activity's public view fields to the views in its inflated layout by id, and
 * gives the back control a PhysiotherapyPayClickListener holding this binding and the activity.
 * Each required lookup throws if the id is missing or the view has the wrong type, so the layout
 * must contain every bound view. unbind reverses the work and may run only once.
 */
package com.share.kouxiaoer.ui.main.home.physiotherapy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.physiotherapy.PhysiotherapyPayClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class PhysiotherapyPayActivity_ViewBinding implements Unbinder {
  public PhysiotherapyPayActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  public View backView;

  @UiThread
  public PhysiotherapyPayActivity_ViewBinding(final PhysiotherapyPayActivity target,
      View source) {
    this.target = target;

    View view;
    target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", ScrollView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
    target.tv_project_amount = Utils.findRequiredViewAsType(source, R.id.tv_project_amount, "field 'tv_project_amount'", TextView.class);
    target.layout_action_discount = Utils.findRequiredViewAsType(source, R.id.layout_action_discount, "field 'layout_action_discount'", LinearLayout.class);
    target.tv_action_discount_amount = Utils.findRequiredViewAsType(source, R.id.tv_action_discount_amount, "field 'tv_action_discount_amount'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_remainder_time = Utils.findRequiredViewAsType(source, R.id.tv_remainder_time, "field 'tv_remainder_time'", TextView.class);
    // The description string only names the binding in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new PhysiotherapyPayClickListener(this,target));
  }

  @CallSuper
  @Override
  public void unbind() {
    PhysiotherapyPayActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView_root = null;
    target.iv_head = null;
    target.tv_doctor_name = null;
    target.tv_hospital = null;
    target.tv_start_time = null;
    target.tv_project_name = null;
    target.tv_project_amount = null;
    target.layout_action_discount = null;
    target.tv_action_discount_amount = null;
    target.tv_amount = null;
    target.tv_remainder_time = null;

    // Removing the listener drops its references to this binding and the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
