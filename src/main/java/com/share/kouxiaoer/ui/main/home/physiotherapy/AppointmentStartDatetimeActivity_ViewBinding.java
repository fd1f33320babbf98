/*
 * Wires AppointmentStartDatetimeActivity's views. Three TextView fields are filled from the
 * layout, and three views get click listeners, one each for the start date field, the query button
 * and the next button. Each clickable view is stored in its own field so unbind can remove its
 * listener. unbind also clears the activity's view fields and refuses to run twice.
 */
package com.share.kouxiaoer.ui.main.home.physiotherapy;

import app.physiotherapy.AppointmentStartDatetimeFirstClickListener;
import app.physiotherapy.AppointmentStartDatetimeSecondClickListener;
import app.physiotherapy.AppointmentStartDatetimeThirdClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class AppointmentStartDatetimeActivity_ViewBinding implements Unbinder {
  public AppointmentStartDatetimeActivity target;

  public View view2131297224;

  public View view2131296599;

  public View view2131296330;

  @UiThread
  public AppointmentStartDatetimeActivity_ViewBinding(
      final AppointmentStartDatetimeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    // tv_start_date_time is both a bound field and a click source, so it is found once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_start_date_time, "field 'tv_start_date_time' and method 'onClick'");
    target.tv_start_date_time = Utils.castView(view, R.id.tv_start_date_time, "field 'tv_start_date_time'", TextView.class);
    view2131297224 = view;
    view.setOnClickListener(new AppointmentStartDatetimeFirstClickListener(this, target));
    target.tv_reminder = Utils.findRequiredViewAsType(source, R.id.tv_reminder, "field 'tv_reminder'", TextView.class);
    // tv_query and tv_next have no field in the activity; they are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onClick'");
    view2131296599 = view;
    view.setOnClickListener(new AppointmentStartDatetimeSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view2131296330 = view;
    view.setOnClickListener(new AppointmentStartDatetimeThirdClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentStartDatetimeActivity target = this.target;
    // Throws on a second call, after target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hospital = null;
    target.tv_start_date_time = null;
    target.tv_reminder = null;

    view2131297224.setOnClickListener(null);
    view2131297224 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}
