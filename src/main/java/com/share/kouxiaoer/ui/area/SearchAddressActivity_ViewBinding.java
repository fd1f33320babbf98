/*
 * Binds SearchAddressActivity's search box, message text and result list to views found by id in a
 * source view. It also hooks the list's item clicks and the search button's clicks to listener
 * objects, each given this binding and the activity. The views that carry listeners are kept in
 * itemClickView and clickView so unbind can detach them after the activity's fields are nulled.
 */
package com.share.kouxiaoer.ui.area;

import app.area.SearchClickListener;
import app.area.SearchItemClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class SearchAddressActivity_ViewBinding implements Unbinder {
  public SearchAddressActivity target;

  @UiThread
  public SearchAddressActivity_ViewBinding(SearchAddressActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    // One lookup serves both the lv_content field and the item-click hookup, so the listener lands
    // on the same view object the field holds.
    view = Utils.findRequiredView(source, R.id.lv_content, "field 'lv_content' and method 'onItemClick'");
    target.lv_content = Utils.castView(view, R.id.lv_content, "field 'lv_content'", ListView.class);
    itemClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new SearchItemClickListener(this, this.target));
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    // Kept so unbind can remove the button's click listener after target has been cleared.
    clickView = view;
    view.setOnClickListener(new SearchClickListener(this, this.target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddressActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_msg = null;
    target.lv_content = null;

    ((AdapterView<?>) itemClickView).setOnItemClickListener(null);
    itemClickView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
  public View itemClickView;
  public View clickView;
}
