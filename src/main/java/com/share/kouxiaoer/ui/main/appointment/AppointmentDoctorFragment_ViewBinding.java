/*
 * Connects an AppointmentDoctorFragment to its layout. It looks up the group strip and the doctor
 * list by id, and sets a click listener on the list that is built from this binding and the
 * fragment. unbind clears those fields and the listener, and may be called only once.
 */
package com.share.kouxiaoer.ui.main.appointment;

import app.appointment2.AppointmentDoctorItemListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class AppointmentDoctorFragment_ViewBinding implements Unbinder {
  public AppointmentDoctorFragment target;
  public View view;

  @UiThread
  public AppointmentDoctorFragment_ViewBinding(AppointmentDoctorFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here at bind time instead of leaving the field null.
    target.recyclerview_group = Utils.findRequiredViewAsType(source, R.id.recyclerview_group, "field 'recyclerview_group'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.listview, "field 'listview' and method 'onItemClick'");
    target.listview = Utils.castView(view, R.id.listview, "field 'listview'", ListView.class);
    // Stored so unbind can detach the listener without going through the fragment.
    this.view = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AppointmentDoctorItemListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDoctorFragment target = this.target;
    // Setting target to null just below makes any repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_group = null;
    target.listview = null;

    ((AdapterView<?>) view).setOnItemClickListener(null);
    view = null;
  }
}
