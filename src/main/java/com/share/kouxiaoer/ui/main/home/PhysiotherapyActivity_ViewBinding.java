/*
 * Binds seven view fields of the physiotherapy activity from its layout and installs two
 * listeners. An item-click listener goes on the hospital list and a click listener on the order
 * button, each given this binding and the activity. The views that carry listeners are cached so
 * unbind can remove the listeners after clearing the activity's fields.
 */
package com.share.kouxiaoer.ui.main.home;

import app.home.presenter.ActionClickListener;
import app.home.presenter.PhysiotherapyItemClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;
import com.stx.xhb.xbanner.XBanner;

public class PhysiotherapyActivity_ViewBinding implements Unbinder {
  public PhysiotherapyActivity target;

  public View orderButtonView;

  public View hospitalListView;

  @UiThread
  public PhysiotherapyActivity_ViewBinding(final PhysiotherapyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the view is missing or is of
    // another type.
    target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", MyScrollView.class);
    target.layout_banner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'layout_banner'", LinearLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xbanner'", XBanner.class);
    target.layout_action = Utils.findRequiredViewAsType(source, R.id.layout_action, "field 'layout_action'", LinearLayout.class);
    target.recyclerview_action = Utils.findRequiredViewAsType(source, R.id.recyclerview_action, "field 'recyclerview_action'", RecyclerView.class);
    target.layout_hospital = Utils.findRequiredViewAsType(source, R.id.layout_hospital, "field 'layout_hospital'", LinearLayout.class);
    // The hospital list is found once and used both as the field and as the source of item clicks.
    view = Utils.findRequiredView(source, R.id.lv_hospital, "field 'lv_hospital' and method 'onItemClick'");
    target.lv_hospital = Utils.castView(view, R.id.lv_hospital, "field 'lv_hospital'", NotScrollListView.class);
    // Cached because target.lv_hospital is set to null before unbind removes the listener.
    hospitalListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new PhysiotherapyItemClickListener(this, target));
    // The order button has no field on the activity, so this binding holds the only reference to
    // it.
    view = Utils.findRequiredView(source, R.id.imgBtn_order, "method 'onClick'");
    orderButtonView = view;
    view.setOnClickListener(new ActionClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysiotherapyActivity target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView_root = null;
    target.layout_banner = null;
    target.xbanner = null;
    target.layout_action = null;
    target.recyclerview_action = null;
    target.layout_hospital = null;
    target.lv_hospital = null;

    ((AdapterView<?>) hospitalListView).setOnItemClickListener(null);
    // The listeners are removed through the cached views after the activity's fields are cleared.
    hospitalListView = null;
    orderButtonView.setOnClickListener(null);
    orderButtonView = null;
  }
}
