/*
 * Binder for CountyActivity. It finds the required lv_area list, assigns it to the activity, keeps
 * it in view7f0901d6 and sets CountyItemClickListener as the item listener. unbind nulls the field
 * and removes the listener.
 */
package com.share.kouxiaoer.ui.area;

import app.area.CountyItemClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class CountyActivity_ViewBinding implements Unbinder {
  public CountyActivity target;

  public View view7f0901d6;

  @UiThread
  public CountyActivity_ViewBinding(final CountyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_area, "field 'lv_area' and method 'onItemClick'");
    target.lv_area = Utils.castView(view, R.id.lv_area, "field 'lv_area'", ListView.class);
    // This reference is kept only so unbind can still remove the item listener after the
    // activity's field is cleared.
    view7f0901d6 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new CountyItemClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CountyActivity target = this.target;
    // The first unbind nulls target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_area = null;

    ((AdapterView<?>) view7f0901d6).setOnItemClickListener(null);
    view7f0901d6 = null;
  }
}
