/*
 * Binds UseExplainDialog's title and content TextViews by resource id inside the dialog's view and
 * clears them on unbind. A view missing from the layout makes construction throw, and a second
 * unbind throws IllegalStateException.
 */
package com.share.kouxiaoer.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class UseExplainDialog_ViewBinding implements Unbinder {
  public UseExplainDialog target;

  @UiThread
  public UseExplainDialog_ViewBinding(UseExplainDialog target, View source) {
    this.target = target;

    // The quoted field name appears in the exception when its id is not found under source.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseExplainDialog target = this.target;
    // Nulling target before clearing the fields makes any repeated call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
  }
}
