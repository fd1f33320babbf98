/*
 * Binds the three views that AppointmentFragment_V2_Appbar marks with @BindView (the tip
 * container, the segment tab bar and the pager) from the fragment's root view, and nulls them on
 * unbind. initData, initTipBanner, initTabs and initEvent dereference these fields, so the binding
 * must be in place before they run.
 */
package com.share.kouxiaoer.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.share.kouxiaoer.R;

public class AppointmentFragment_V2_Appbar_ViewBinding implements Unbinder {
  public AppointmentFragment_V2_Appbar target;

  @UiThread
  public AppointmentFragment_V2_Appbar_ViewBinding(AppointmentFragment_V2_Appbar target, View source) {
    this.target = target;

    target.layout_tip_guahao = Utils.findRequiredViewAsType(source, R.id.layout_tip_guahao, "field 'layout_tip_guahao'", LinearLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentFragment_V2_Appbar target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_tip_guahao = null;
    target.tab_layout = null;
    target.viewPager = null;
  }
}
