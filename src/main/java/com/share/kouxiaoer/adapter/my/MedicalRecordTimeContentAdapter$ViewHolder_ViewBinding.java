/*
 * Connects a MedicalRecordTimeContentAdapter.ViewHolder to the four text views of one record row,
 * and later releases them. ButterKnife.bind reaches this class by its name; the constructor fills
 * the fields and unbind nulls them.
 */
package com.share.kouxiaoer.adapter.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class MedicalRecordTimeContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MedicalRecordTimeContentAdapter.ViewHolder target;

  @UiThread
  public MedicalRecordTimeContentAdapter$ViewHolder_ViewBinding(MedicalRecordTimeContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears in the IllegalStateException thrown when an id is missing from
    // source or has another view type.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    target.tv_diagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'tv_diagnose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalRecordTimeContentAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_doctor_name = null;
    target.tv_patient_name = null;
    target.tv_diagnose = null;
  }
}
