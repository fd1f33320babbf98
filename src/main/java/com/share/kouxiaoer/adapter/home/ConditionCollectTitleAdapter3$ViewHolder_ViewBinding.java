/*
 * Binds the title, outer layout, option grid and child container of a third-level question row to
 * the fields of ConditionCollectTitleAdapter3.ViewHolder, and clears them again on unbind. The
 * constructor is marked for the UI thread; a single unbind is allowed.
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

public class ConditionCollectTitleAdapter3$ViewHolder_ViewBinding implements Unbinder {
  public ConditionCollectTitleAdapter3.ViewHolder target;

  @UiThread
  public ConditionCollectTitleAdapter3$ViewHolder_ViewBinding(ConditionCollectTitleAdapter3.ViewHolder target,
      View source) {
    this.target = target;

    // Each view is looked up by id in source and cast to the given class. A missing or mistyped
    // view fails with the quoted field name in the message.
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerview_content = Utils.findRequiredViewAsType(source, R.id.recyclerview_content, "field 'recyclerview_content'", RecyclerView.class);
    target.layout_add_child = Utils.findRequiredViewAsType(source, R.id.layout_add_child, "field 'layout_add_child'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionCollectTitleAdapter3.ViewHolder target = this.target;
    // Once unbind has nulled target, a repeated call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_content = null;
    target.tv_title = null;
    target.recyclerview_content = null;
    target.layout_add_child = null;
  }
}
