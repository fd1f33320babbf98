/*
 * Binds AddressManagementActivity's refresh layout, empty-state views and address list, and wires
 * the list's item-click and long-click listeners and the add button's click listener. Unbind
 * reverses all of it. The list view is kept as viewAddressList and the button as viewAdd, so their
 * listeners can still be removed after the activity's fields are nulled.
 */
package com.share.kouxiaoer.ui.main.my.personal_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;

import ui.personal.info.AddButtonClickListener;
import ui.personal.info.AddressItemClickListener;
import ui.personal.info.AddressItemLongClickListener;

public class AddressManagementActivity_ViewBinding implements Unbinder {
  public AddressManagementActivity target;

  public View viewAddressList;

  public View viewAdd;

  @UiThread
  public AddressManagementActivity_ViewBinding(final AddressManagementActivity target, View source) {
    this.target = target;

    View view;
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // One lookup of lv_address serves the field and both item listeners. The item listeners need
    // the AdapterView cast because they are not plain click listeners.
    view = Utils.findRequiredView(source, R.id.lv_address, "field 'lv_address', method 'onItemClick', and method 'onItemLongClick'");
    target.lv_address = Utils.castView(view, R.id.lv_address, "field 'lv_address'", ListView.class);
    viewAddressList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AddressItemClickListener(this, target));
    ((AdapterView<?>) view).setOnItemLongClickListener(new AddressItemLongClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    viewAdd = view;
    view.setOnClickListener(new AddButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagementActivity target = this.target;
    // Once target is nulled, any further unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled before the listeners are removed. That works because removal
    // goes through this binding's own viewAddressList and viewAdd references.
    target.refresh_layout = null;
    target.layout_empty = null;
    target.tv_empty = null;
    target.lv_address = null;

    ((AdapterView<?>) viewAddressList).setOnItemClickListener(null);
    ((AdapterView<?>) viewAddressList).setOnItemLongClickListener(null);
    viewAddressList = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
