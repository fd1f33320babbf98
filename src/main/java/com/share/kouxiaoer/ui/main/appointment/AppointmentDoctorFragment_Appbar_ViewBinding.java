/*
 * Connects an AppointmentDoctorFragment_Appbar to its inflated layout. The constructor finds the
 * refresh layout, the group strip and the doctor list by id, and puts a click listener on the
 * list. unbind undoes this, clearing the fragment's view fields, and can succeed only once.
 */
package com.share.kouxiaoer.ui.main.appointment;

import app.appointment2.AppointmentDoctorAppbarItemListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.view.NotScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;

public class AppointmentDoctorFragment_Appbar_ViewBinding implements Unbinder {
  public AppointmentDoctorFragment_Appbar target;
  public View view;

  @UiThread
  public AppointmentDoctorFragment_Appbar_ViewBinding(AppointmentDoctorFragment_Appbar target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // so the fields are never silently null.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recyclerview_group = Utils.findRequiredViewAsType(source, R.id.recyclerview_group, "field 'recyclerview_group'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.listview, "field 'listview' and method 'onItemClick'");
    target.listview = Utils.castView(view, R.id.listview, "field 'listview'", NotScrollListView.class);
    // The list is kept here so unbind can still remove its click listener after target is cleared.
    this.view = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AppointmentDoctorAppbarItemListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDoctorFragment_Appbar target = this.target;
    // target is cleared right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recyclerview_group = null;
    target.listview = null;

    ((AdapterView<?>) view).setOnItemClickListener(null);
    view = null;
  }
}
