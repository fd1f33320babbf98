/*
 * Connects an AppointmentHospitalFragment to its layout. It finds the hospital list by id and sets
 * a click listener on it, built from this binding and the fragment. unbind clears the field and
 * the listener, and a second call throws.
 */
package com.share.kouxiaoer.ui.main.appointment;

import app.appointment2.AppointmentHospitalItemListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class AppointmentHospitalFragment_ViewBinding implements Unbinder {
  public AppointmentHospitalFragment target;
  public View view;

  @UiThread
  public AppointmentHospitalFragment_ViewBinding(AppointmentHospitalFragment target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no such id, rather than leaving listview null.
    view = Utils.findRequiredView(source, R.id.listview, "field 'listview' and method 'onItemClick'");
    target.listview = Utils.castView(view, R.id.listview, "field 'listview'", ListView.class);
    // Stored so unbind can still reach the list after target is cleared.
    this.view = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AppointmentHospitalItemListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentHospitalFragment target = this.target;
    // Because target is set to null right after, a second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;

    ((AdapterView<?>) view).setOnItemClickListener(null);
    view = null;
  }
}
