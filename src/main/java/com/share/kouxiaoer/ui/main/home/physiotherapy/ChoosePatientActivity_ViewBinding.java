/*
 * Binds ChoosePatientActivity's patient list and its confirm button. Row taps go through
 * PatientItemClickListener and button taps through PatientClickListener. Both views are kept in
 * fields so unbind can remove their listeners. unbind also clears the activity's list field and
 * throws if the bindings were already cleared.
 */
package com.share.kouxiaoer.ui.main.home.physiotherapy;

import app.physiotherapy.PatientItemClickListener;
import app.physiotherapy.PatientClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ChoosePatientActivity_ViewBinding implements Unbinder {
  public ChoosePatientActivity target;

  public View view2131296751;

  public View view2131296395;

  @UiThread
  public ChoosePatientActivity_ViewBinding(final ChoosePatientActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_patient, "field 'lv_patient' and method 'onItemClick'");
    target.lv_patient = Utils.castView(view, R.id.lv_patient, "field 'lv_patient'", ListView.class);
    view2131296751 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new PatientItemClickListener(this, target));
    // btn_ok has no field in the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view2131296395 = view;
    view.setOnClickListener(new PatientClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePatientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_patient = null;

    ((AdapterView<?>) view2131296751).setOnItemClickListener(null);
    view2131296751 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}
