/*
 * Binds the patient grid and the two buttons of FloatChoosePatientDialog. The button ids are the
 * same two ids that the dialog's onClick switches on: clear and confirm. Each button gets its own
 * click delegate, which holds this binding and the dialog. The views are kept in fields so that
 * unbind can detach those delegates.
 */
package com.share.kouxiaoer.view.dialog;

import app.dialog.FloatChoosePatientClickDelegate;
import app.dialog.FloatChoosePatientClickDelegate2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FloatChoosePatientDialog_ViewBinding implements Unbinder {
  public FloatChoosePatientDialog target;

  public View view2131296344;

  public View view2131296330;

  @UiThread public FloatChoosePatientDialog_ViewBinding(final FloatChoosePatientDialog target, View source) {
    this.target = target;

    View view;
    target.gv_patient = Utils.findRequiredViewAsType(source, 2131296509, "field 'gv_patient'", GridView.class);
    view = Utils.findRequiredView(source, 2131296344, "method 'onClick'");
    view2131296344 = view;
    view.setOnClickListener(new FloatChoosePatientClickDelegate(this, target));
    view = Utils.findRequiredView(source, 2131296330, "method 'onClick'");
    view2131296330 = view;
    view.setOnClickListener(new FloatChoosePatientClickDelegate2(this, target));
  }

  @Override @CallSuper public void unbind() {
    FloatChoosePatientDialog target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_patient = null;

    // Removing the listeners releases the delegates, which hold the dialog.
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}
