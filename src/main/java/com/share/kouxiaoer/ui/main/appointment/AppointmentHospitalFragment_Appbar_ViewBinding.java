/*
 * Connects an AppointmentHospitalFragment_Appbar to its layout. It finds the refresh layout and
 * the hospital list by id, and sets a click listener on the list that is built from this binding
 * and the fragment. unbind nulls those fields and removes the listener, and works only once.
 */
package com.share.kouxiaoer.ui.main.appointment;

import app.appointment2.AppointmentHospitalAppbarItemListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.view.NotScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;

public class AppointmentHospitalFragment_Appbar_ViewBinding implements Unbinder {
  public AppointmentHospitalFragment_Appbar target;
  public View view;

  @UiThread
  public AppointmentHospitalFragment_Appbar_ViewBinding(AppointmentHospitalFragment_Appbar target,
      View source) {
    this.target = target;

    // The lookup fails at bind time if the id is absent or the view is not a SmartRefreshLayout.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.listview, "field 'listview' and method 'onItemClick'");
    target.listview = Utils.castView(view, R.id.listview, "field 'listview'", NotScrollListView.class);
    // Kept so unbind can remove the list's click listener after target is cleared.
    this.view = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AppointmentHospitalAppbarItemListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentHospitalFragment_Appbar target = this.target;
    // target is cleared just after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.listview = null;

    ((AdapterView<?>) view).setOnItemClickListener(null);
    view = null;
  }
}
