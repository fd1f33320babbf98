/*
 * Binds four views of AppointmentFragment_V2 from its root view (a SmartRefreshLayout, the tip
 * container, the segment tab bar and the pager) and nulls them on unbind. Apart from
 * refresh_layout, it matches the Appbar fragment's binding field for field and id for id.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;

public class AppointmentFragment_V2_ViewBinding implements Unbinder {
  public AppointmentFragment_V2 target;

  @UiThread
  public AppointmentFragment_V2_ViewBinding(AppointmentFragment_V2 target, View source) {
    this.target = target;

    // The lookup fails with an error naming 'refresh_layout' if that id is absent from the layout
    // or is not a SmartRefreshLayout.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.layout_tip_guahao = Utils.findRequiredViewAsType(source, R.id.layout_tip_guahao, "field 'layout_tip_guahao'", LinearLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentFragment_V2 target = this.target;
    // Guards against a second unbind, since the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.layout_tip_guahao = null;
    target.tab_layout = null;
    target.viewPager = null;
  }
}
