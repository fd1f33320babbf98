/*
 * Binds MainActivity's container and tab-layout fields to views in the inflated layout, throwing
 * if either id is missing or has another type, and clears both fields in unbind. No click
 * listeners are attached, so unbind has nothing to detach, and calling it a second time throws.
 */
package com.share.kouxiaoer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.share.kouxiaoer.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.flayout_container = Utils.findRequiredViewAsType(source, R.id.flayout_container, "field 'flayout_container'", FrameLayout.class);
    target.layout_tab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layout_tab'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flayout_container = null;
    target.layout_tab = null;
  }
}
