/*
 * Wires the views of a consultation record row into ConsultationRecordAdapter.ViewHolder. The
 * constructor looks up each of the eight views by ID in the inflated source row and stores it in
 * the holder's matching field, and unbind later nulls those same fields. The binding keeps the
 * holder reference between the two calls, so unbind can succeed only once after construction.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ConsultationRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  public ConsultationRecordAdapter.ViewHolder holder;

  @UiThread
  public ConsultationRecordAdapter$ViewHolder_ViewBinding(ConsultationRecordAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup uses ButterKnife's required variant, so a row layout lacking one of these IDs
    // fails here at bind time, with the quoted field name in the message, rather than later with a
    // null view.
    holder.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    holder.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    holder.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    holder.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    holder.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    holder.tv_status_or_to_appraise = Utils.findRequiredViewAsType(source, R.id.tv_status_or_to_appraise, "field 'tv_status_or_to_appraise'", TextView.class);
    holder.tv_to_already_appraise = Utils.findRequiredViewAsType(source, R.id.tv_to_already_appraise, "field 'tv_to_already_appraise'", TextView.class);
    holder.tv_conslltation_type_name = Utils.findRequiredViewAsType(source, R.id.tv_conslltation_type_name, "field 'tv_conslltation_type_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationRecordAdapter.ViewHolder holder = this.holder;
    // The reference is cleared before the fields are nulled, so any later call reaches this
    // exception.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_date = null;
    holder.tv_status = null;
    holder.layout_content = null;
    holder.tv_patient_name = null;
    holder.tv_doctor_name = null;
    holder.tv_status_or_to_appraise = null;
    holder.tv_to_already_appraise = null;
    holder.tv_conslltation_type_name = null;
  }
}
