/*
 * Looks up the row container, type name label, score bar and score label of a constitution-type
 * row and assigns them to the holder; unbind resets all four to null. The holder must come from a
 * view inflated with those ids.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ConstitutionTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ConstitutionTypeAdapter.ViewHolder target;

  @UiThread
  public ConstitutionTypeAdapter$ViewHolder_ViewBinding(ConstitutionTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call throws, citing the quoted field name, when the id is absent or the view is not of
    // the requested class, such as LinearLayout or ProgressBar.
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.tv_constitution_type_name = Utils.findRequiredViewAsType(source, R.id.tv_constitution_type_name, "field 'tv_constitution_type_name'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstitutionTypeAdapter.ViewHolder target = this.target;
    // Unbinding twice throws rather than nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_content = null;
    target.tv_constitution_type_name = null;
    target.progressBar = null;
    target.tv_score = null;
  }
}
