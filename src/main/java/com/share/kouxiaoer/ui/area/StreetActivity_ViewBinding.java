/*
 * Binds StreetActivity's lv_street list by id and routes its item clicks through
 * StreetItemClickListener. unbind clears the field and detaches the listener, and it throws if run
 * a second time.
 */
package com.share.kouxiaoer.ui.area;

import app.area.StreetItemClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class StreetActivity_ViewBinding implements Unbinder {
  public StreetActivity target;

  @UiThread
  public StreetActivity_ViewBinding(StreetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_street, "field 'lv_street' and method 'onItemClick'");
    target.lv_street = Utils.castView(view, R.id.lv_street, "field 'lv_street'", ListView.class);
    // Kept so unbind can still reach the list and remove the item-click listener after target has
    // been cleared.
    itemClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new StreetItemClickListener(this, this.target));
  }

  @Override
  @CallSuper
  public void unbind() {
    StreetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above and throw.
    this.target = null;

    target.lv_street = null;

    ((AdapterView<?>) itemClickView).setOnItemClickListener(null);
    itemClickView = null;
  }
  public View itemClickView;
}
