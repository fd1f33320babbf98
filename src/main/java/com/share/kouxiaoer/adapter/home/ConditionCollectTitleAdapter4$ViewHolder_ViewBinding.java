/*
 * Fills and clears the three view fields of ConditionCollectTitleAdapter4.ViewHolder for
 * ButterKnife. The constructor looks up each view by id inside the row view and stores it in the
 * holder. unbind() forgets the holder and nulls those fields, so it can succeed only once.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ConditionCollectTitleAdapter4$ViewHolder_ViewBinding implements Unbinder {
  public ConditionCollectTitleAdapter4.ViewHolder target;

  @UiThread
  public ConditionCollectTitleAdapter4$ViewHolder_ViewBinding(ConditionCollectTitleAdapter4.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field text goes into that error message.
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerview_child_content = Utils.findRequiredViewAsType(source, R.id.recyclerview_child_content, "field 'recyclerview_child_content'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionCollectTitleAdapter4.ViewHolder target = this.target;
    // A second unbind() finds target already null and fails here instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_content = null;
    target.tv_title = null;
    target.recyclerview_child_content = null;
  }
}
