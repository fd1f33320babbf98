/*
 * Binder for ProvinceActivity. It finds the required lv_province list, assigns it to the activity,
 * stores it in view7f0901f2 and sets ProvinceItemClickListener as the list's item listener. unbind
 * clears the field and removes the listener.
 */
package com.share.kouxiaoer.ui.area;

import app.area.ProvinceItemClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ProvinceActivity_ViewBinding implements Unbinder {
  public ProvinceActivity target;

  public View view7f0901f2;

  @UiThread
  public ProvinceActivity_ViewBinding(final ProvinceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_province, "field 'lv_province' and method 'onItemClick'");
    target.lv_province = Utils.castView(view, R.id.lv_province, "field 'lv_province'", ListView.class);
    // The stored reference is what unbind uses to remove the listener, because the activity's
    // field is nulled first.
    view7f0901f2 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new ProvinceItemClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceActivity target = this.target;
    // target is nulled on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_province = null;

    ((AdapterView<?>) view7f0901f2).setOnItemClickListener(null);
    view7f0901f2 = null;
  }
}
