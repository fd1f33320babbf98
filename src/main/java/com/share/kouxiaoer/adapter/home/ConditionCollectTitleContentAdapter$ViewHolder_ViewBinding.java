/*
 * Fills and clears the layout_content, iv_checked and tv_condition fields of
 * ConditionCollectTitleContentAdapter.ViewHolder for ButterKnife. The constructor finds each view
 * by id in the row view, and unbind() drops the holder and nulls the fields.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ConditionCollectTitleContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ConditionCollectTitleContentAdapter.ViewHolder target;

  @UiThread
  public ConditionCollectTitleContentAdapter$ViewHolder_ViewBinding(ConditionCollectTitleContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or belongs to a view of another type.
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.iv_checked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'iv_checked'", ImageView.class);
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionCollectTitleContentAdapter.ViewHolder target = this.target;
    // Because target is set to null below, calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_content = null;
    target.iv_checked = null;
    target.tv_condition = null;
  }
}
