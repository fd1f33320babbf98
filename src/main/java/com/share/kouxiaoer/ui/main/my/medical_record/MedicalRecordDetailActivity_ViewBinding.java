/*
 * Connects MedicalRecordDetailActivity's view fields to the layout under source and attaches click
 * listeners to the feedback and score buttons. The two button views are kept so unbind can take
 * their listeners off after nulling the activity's fields. unbind works once per binding, and a
 * later call throws.
 */
package com.share.kouxiaoer.ui.main.my.medical_record;

import app.medicalrecord.DetailClickListener;
import app.medicalrecord.DetailClickListenerAlt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;

public class MedicalRecordDetailActivity_ViewBinding implements Unbinder {
  public MedicalRecordDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the feedback button.
   */
  public View conditionFeedbackView;

  public View scoreView;

  @UiThread
  public MedicalRecordDetailActivity_ViewBinding(MedicalRecordDetailActivity target, View source) {
    this.target = target;

    // The eight display views need no listener and are bound directly by type; a missing id or
    // wrong type fails here.
    target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", MyScrollView.class);
    target.tv_patient = Utils.findRequiredViewAsType(source, R.id.tv_patient, "field 'tv_patient'", TextView.class);
    target.iv_doctor_head = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head, "field 'iv_doctor_head'", ImageView.class);
    target.tv_doctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tv_doctor'", TextView.class);
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_period = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tv_period'", TextView.class);
    target.tv_condition_summary_content = Utils.findRequiredViewAsType(source, R.id.tv_condition_summary_content, "field 'tv_condition_summary_content'", TextView.class);
    target.tv_diagnose_content = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_content, "field 'tv_diagnose_content'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_condition_feedback, "field 'btn_condition_feedback' and method 'onClick'");
    target.btn_condition_feedback = Utils.castView(view, R.id.btn_condition_feedback, "field 'btn_condition_feedback'", Button.class);
    conditionFeedbackView = view;
    // The feedback button gets DetailClickListener and the score button DetailClickListenerAlt,
    // each built with this binding and the activity.
    view.setOnClickListener(new DetailClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_score, "field 'btn_score' and method 'onClick'");
    target.btn_score = Utils.castView(view, R.id.btn_score, "field 'btn_score'", Button.class);
    scoreView = view;
    view.setOnClickListener(new DetailClickListenerAlt(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalRecordDetailActivity target = this.target;
    // target is null after the first unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView_root = null;
    target.tv_patient = null;
    target.iv_doctor_head = null;
    target.tv_doctor = null;
    target.tv_hospital = null;
    target.tv_period = null;
    target.tv_condition_summary_content = null;
    target.tv_diagnose_content = null;
    target.btn_condition_feedback = null;
    target.btn_score = null;

    conditionFeedbackView.setOnClickListener(null);
    conditionFeedbackView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
  }
}
