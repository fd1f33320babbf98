/*
 * Binds GuideActivity's banner from the source view into the activity's field, and unbind clears
 * it. A second unbind call throws IllegalStateException.
 */
package com.share.kouxiaoer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;
import com.stx.xhb.xbanner.XBanner;

public class GuideActivity_ViewBinding implements Unbinder {
  public GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.xbanner_guide = Utils.findRequiredViewAsType(source, R.id.xbanner_guide, "field 'xbanner_guide'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xbanner_guide = null;
  }
}
