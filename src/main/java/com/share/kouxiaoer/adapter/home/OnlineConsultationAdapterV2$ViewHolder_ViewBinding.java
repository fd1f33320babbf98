/*
 * Fills and clears the view fields of OnlineConsultationAdapterV2.ViewHolder.
 * ButterKnife.bind(holder, view) in the adapter's getView finds this class by appending
 * "_ViewBinding" to the holder's class name and calls its (target, View) constructor. That
 * constructor looks up each id under the row view and stores the result in the matching holder
 * field. unbind undoes this by nulling every field, and it works only once per instance. Each
 * field set here must match an @BindView field of the holder, and each id must exist in the row
 * layout with the declared view type.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lid.lib.LabelTextView;
import com.peldevex.lib_common.view.NotScrollGridView;
import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;

public class OnlineConsultationAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is non-null from construction until unbind, which uses its null
   * state to detect a repeated call.
   */
  public OnlineConsultationAdapterV2.ViewHolder target;

  /**
   * Every lookup is required: if an id is missing under source, or its view is not of the given
   * class, findRequiredViewAsType throws with the quoted field description in the message, so a
   * layout change fails at bind time instead of as a later NullPointerException in getView.
   */
  @UiThread
  public OnlineConsultationAdapterV2$ViewHolder_ViewBinding(OnlineConsultationAdapterV2.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    target.tv_age_hint = Utils.findRequiredViewAsType(source, R.id.tv_age_hint, "field 'tv_age_hint'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_quick_consultation = Utils.findRequiredViewAsType(source, R.id.tv_quick_consultation, "field 'tv_quick_consultation'", TextView.class);
    target.tv_quick_consultation_tip = Utils.findRequiredViewAsType(source, R.id.tv_quick_consultation_tip, "field 'tv_quick_consultation_tip'", TextView.class);
    target.clayout_quick = Utils.findRequiredViewAsType(source, R.id.clayout_quick, "field 'clayout_quick'", ConstraintLayout.class);
    // label is a LabelTextView from the com.lid.lib library, so the layout must declare that class
    // for this lookup to pass the type check.
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", LabelTextView.class);
    target.tv_quick_consultation_tip_1 = Utils.findRequiredViewAsType(source, R.id.tv_quick_consultation_tip_1, "field 'tv_quick_consultation_tip_1'", TextView.class);
    target.tv_quick_consultation_service_time = Utils.findRequiredViewAsType(source, R.id.tv_quick_consultation_service_time, "field 'tv_quick_consultation_service_time'", TextView.class);
    // gv_quick_doctor and gv_famous_doctor must be NotScrollGridView in the layout, and
    // lv_famous_doctor_record_doctor must be NotScrollListView, not a plain GridView or ListView,
    // or the type check fails.
    target.gv_quick_doctor = Utils.findRequiredViewAsType(source, R.id.gv_quick_doctor, "field 'gv_quick_doctor'", NotScrollGridView.class);
    target.tv_start_quick_consultation = Utils.findRequiredViewAsType(source, R.id.tv_start_quick_consultation, "field 'tv_start_quick_consultation'", TextView.class);
    target.tv_famous_doctor = Utils.findRequiredViewAsType(source, R.id.tv_famous_doctor, "field 'tv_famous_doctor'", TextView.class);
    target.tv_famous_doctor_tip = Utils.findRequiredViewAsType(source, R.id.tv_famous_doctor_tip, "field 'tv_famous_doctor_tip'", TextView.class);
    target.clayout_famous_doctor = Utils.findRequiredViewAsType(source, R.id.clayout_famous_doctor, "field 'clayout_famous_doctor'", ConstraintLayout.class);
    target.tv_famous_doctor_consultation_tip_1 = Utils.findRequiredViewAsType(source, R.id.tv_famous_doctor_consultation_tip_1, "field 'tv_famous_doctor_consultation_tip_1'", TextView.class);
    target.tv_famous_doctor_consultation_service_time = Utils.findRequiredViewAsType(source, R.id.tv_famous_doctor_consultation_service_time, "field 'tv_famous_doctor_consultation_service_time'", TextView.class);
    target.tv_famous_doctor_record_doctor_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_famous_doctor_record_doctor_subtitle, "field 'tv_famous_doctor_record_doctor_subtitle'", TextView.class);
    target.lv_famous_doctor_record_doctor = Utils.findRequiredViewAsType(source, R.id.lv_famous_doctor_record_doctor, "field 'lv_famous_doctor_record_doctor'", NotScrollListView.class);
    target.tv_famous_doctor_recommend = Utils.findRequiredViewAsType(source, R.id.tv_famous_doctor_recommend, "field 'tv_famous_doctor_recommend'", TextView.class);
    target.et_famous_doctor_search = Utils.findRequiredViewAsType(source, R.id.et_famous_doctor_search, "field 'et_famous_doctor_search'", EditText.class);
    target.iv_famous_doctor_search = Utils.findRequiredViewAsType(source, R.id.iv_famous_doctor_search, "field 'iv_famous_doctor_search'", ImageView.class);
    target.gv_famous_doctor = Utils.findRequiredViewAsType(source, R.id.gv_famous_doctor, "field 'gv_famous_doctor'", NotScrollGridView.class);
    target.tv_choose_famous_doctor_consultation = Utils.findRequiredViewAsType(source, R.id.tv_choose_famous_doctor_consultation, "field 'tv_choose_famous_doctor_consultation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are dropped, so a
    // second unbind finds null and throws IllegalStateException; @CallSuper requires any override
    // to call this method.
    OnlineConsultationAdapterV2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer references the row's views, so nothing may use
    // its fields until the holder is bound again.
    target.tv_patient_name = null;
    target.tv_age_hint = null;
    target.tv_age = null;
    target.tv_quick_consultation = null;
    target.tv_quick_consultation_tip = null;
    target.clayout_quick = null;
    target.label = null;
    target.tv_quick_consultation_tip_1 = null;
    target.tv_quick_consultation_service_time = null;
    target.gv_quick_doctor = null;
    target.tv_start_quick_consultation = null;
    target.tv_famous_doctor = null;
    target.tv_famous_doctor_tip = null;
    target.clayout_famous_doctor = null;
    target.tv_famous_doctor_consultation_tip_1 = null;
    target.tv_famous_doctor_consultation_service_time = null;
    target.tv_famous_doctor_record_doctor_subtitle = null;
    target.lv_famous_doctor_record_doctor = null;
    target.tv_famous_doctor_recommend = null;
    target.et_famous_doctor_search = null;
    target.iv_famous_doctor_search = null;
    target.gv_famous_doctor = null;
    target.tv_choose_famous_doctor_consultation = null;
  }
}
