/*
 * Binds the views of HospitalAppointmentActivity_V2_Appbar and later releases them. The
 * constructor finds the date RecyclerView, the refresh layout and the slot list in source, stores
 * them in the activity's fields and gives the slot list an AppbarItemClickListener. unbind clears
 * those fields and that listener, and it may run only once.
 */
package com.share.kouxiaoer.ui.main.appointment;

import app.appointment2.AppbarItemClickListener;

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

public class HospitalAppointmentActivity_V2_Appbar_ViewBinding implements Unbinder {
  public HospitalAppointmentActivity_V2_Appbar target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's field has been
   * cleared.
   */
  public View schedulingView;

  @UiThread
  public HospitalAppointmentActivity_V2_Appbar_ViewBinding(final HospitalAppointmentActivity_V2_Appbar target,
      View source) {
    this.target = target;

    View view;
    target.recyclerview_date = Utils.findRequiredViewAsType(source, R.id.recyclerview_date, "field 'recyclerview_date'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    // findRequiredView fails when the id is missing. The same view is cast to NotScrollListView
    // for the field and kept untyped here for the listener.
    view = Utils.findRequiredView(source, R.id.lv_scheduling, "field 'lv_scheduling' and method 'onItemClick'");
    target.lv_scheduling = Utils.castView(view, R.id.lv_scheduling, "field 'lv_scheduling'", NotScrollListView.class);
    schedulingView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AppbarItemClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalAppointmentActivity_V2_Appbar target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_date = null;
    target.refresh_layout = null;
    target.lv_scheduling = null;

    ((AdapterView<?>) schedulingView).setOnItemClickListener(null);
    schedulingView = null;
  }
}
