/*
 * Binds the headlines activity's subtitle, pager and tab strip fields from the inflated layout,
 * and routes taps on the category header to a listener that holds both this binding and the
 * activity. unbind clears those fields and detaches that listener.
 */
package com.share.kouxiaoer.ui.main.home;

import app.home.presenter.OpenPopupClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class HealthHeadlinesActivity_ViewBinding implements Unbinder {
  public HealthHeadlinesActivity target;

  /**
   * Kept so unbind can detach the click listener once the target's fields are cleared.
   */
  public View layoutTypeView;

  @UiThread
  public HealthHeadlinesActivity_ViewBinding(final HealthHeadlinesActivity target, View source) {
    this.target = target;

    View view;
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    // A required lookup: it fails with the quoted description if the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.layout_type, "method 'onClick'");
    layoutTypeView = view;
    view.setOnClickListener(new OpenPopupClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthHeadlinesActivity target = this.target;
    // A second unbind is rejected because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_subtitle = null;
    target.viewpager = null;
    target.tab_layout = null;

    layoutTypeView.setOnClickListener(null);
    layoutTypeView = null;
  }
}
