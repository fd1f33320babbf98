/*
 * Binder for CityActivity. It looks up the required lv_city list, stores it in the activity field
 * and in view7f0901d8, and sets CityItemClickListener as the list's item listener. unbind clears
 * the field and removes that listener.
 */
package com.share.kouxiaoer.ui.area;

import app.area.CityItemClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class CityActivity_ViewBinding implements Unbinder {
  public CityActivity target;

  public View view7f0901d8;

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_city, "field 'lv_city' and method 'onItemClick'");
    target.lv_city = Utils.castView(view, R.id.lv_city, "field 'lv_city'", ListView.class);
    view7f0901d8 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new CityItemClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // target acts as the bound flag: it is nulled on the first unbind, so a second call throws
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_city = null;

    ((AdapterView<?>) view7f0901d8).setOnItemClickListener(null);
    view7f0901d8 = null;
  }
}
