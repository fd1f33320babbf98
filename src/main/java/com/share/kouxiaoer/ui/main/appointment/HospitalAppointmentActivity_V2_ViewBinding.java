/*
 * Binds HospitalAppointmentActivity_V2's date RecyclerView and slot ListView from source and gives
 * the slot list a V2ItemClickListener built from this binding and the target. unbind clears both
 * fields, removes that listener and throws IllegalStateException if it is called a second time.
 */
package com.share.kouxiaoer.ui.main.appointment;

import app.appointment2.V2ItemClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class HospitalAppointmentActivity_V2_ViewBinding implements Unbinder {
  public HospitalAppointmentActivity_V2 target;

  /**
   * Kept so that unbind can still remove the listener after target.lv_scheduling has been set to
   * null.
   */
  public View schedulingView;

  @UiThread
  public HospitalAppointmentActivity_V2_ViewBinding(final HospitalAppointmentActivity_V2 target,
      View source) {
    this.target = target;

    View view;
    target.recyclerview_date = Utils.findRequiredViewAsType(source, R.id.recyclerview_date, "field 'recyclerview_date'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lv_scheduling, "field 'lv_scheduling' and method 'onItemClick'");
    // Fails if the view with this id is not a ListView; the untyped reference is kept for the
    // listener.
    target.lv_scheduling = Utils.castView(view, R.id.lv_scheduling, "field 'lv_scheduling'", ListView.class);
    schedulingView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new V2ItemClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalAppointmentActivity_V2 target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_date = null;
    target.lv_scheduling = null;

    ((AdapterView<?>) schedulingView).setOnItemClickListener(null);
    schedulingView = null;
  }
}
