/*
 * Binds the activity's views and click handlers from a root view, following ButterKnife's Unbinder
 * contract. The constructor looks up each required view by id, stores it in the target's public
 * fields, and gives iv_birth_place and btn_submit click listeners built from this binding and the
 * target. unbind clears those fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.share.kouxiaoer.ui.main.home.physique_test;

import app.physique.ChildPhysiqueTableClickListener;
import app.physique.ChildPhysiqueTableClickListener2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.NotScrollGridView;
import com.share.kouxiaoer.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChildPhysiqueTableActivity_ViewBinding implements Unbinder {
  public ChildPhysiqueTableActivity target;

  /**
   * viewBirthPlace and viewSubmit are kept only so unbind can detach their click listeners.
   */
  public View viewBirthPlace;

  public View viewSubmit;

  @UiThread
  public ChildPhysiqueTableActivity_ViewBinding(final ChildPhysiqueTableActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
    // type; the quoted text names the field in that error.
    target.gv_patient = Utils.findRequiredViewAsType(source, R.id.gv_patient, "field 'gv_patient'", NotScrollGridView.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    target.tv_patient_sex = Utils.findRequiredViewAsType(source, R.id.tv_patient_sex, "field 'tv_patient_sex'", TextView.class);
    target.tv_patient_age = Utils.findRequiredViewAsType(source, R.id.tv_patient_age, "field 'tv_patient_age'", TextView.class);
    target.et_birth_place = Utils.findRequiredViewAsType(source, R.id.et_birth_place, "field 'et_birth_place'", EditText.class);
    // iv_birth_place is fetched once as a plain View because it is both a field and a click
    // source, then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_birth_place, "field 'iv_birth_place' and method 'onClick'");
    target.iv_birth_place = Utils.castView(view, R.id.iv_birth_place, "field 'iv_birth_place'", ImageView.class);
    viewBirthPlace = view;
    view.setOnClickListener(new ChildPhysiqueTableClickListener(this,target));
    target.layout_birth_place = Utils.findRequiredViewAsType(source, R.id.layout_birth_place, "field 'layout_birth_place'", LinearLayout.class);
    target.tag_flowlayout_childbirth_type = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout_childbirth_type, "field 'tag_flowlayout_childbirth_type'", TagFlowLayout.class);
    target.tag_flowlayout_gestational_age = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout_gestational_age, "field 'tag_flowlayout_gestational_age'", TagFlowLayout.class);
    target.et_birth_height = Utils.findRequiredViewAsType(source, R.id.et_birth_height, "field 'et_birth_height'", EditText.class);
    target.et_current_height = Utils.findRequiredViewAsType(source, R.id.et_current_height, "field 'et_current_height'", EditText.class);
    target.et_birth_weight = Utils.findRequiredViewAsType(source, R.id.et_birth_weight, "field 'et_birth_weight'", EditText.class);
    target.et_current_weight = Utils.findRequiredViewAsType(source, R.id.et_current_weight, "field 'et_current_weight'", EditText.class);
    // btn_submit has no field on the target; only its listener and viewSubmit refer to it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new ChildPhysiqueTableClickListener2(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildPhysiqueTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind trips the guard above.
    this.target = null;

    target.gv_patient = null;
    target.tv_patient_name = null;
    target.tv_patient_sex = null;
    target.tv_patient_age = null;
    target.et_birth_place = null;
    target.iv_birth_place = null;
    target.layout_birth_place = null;
    target.tag_flowlayout_childbirth_type = null;
    target.tag_flowlayout_gestational_age = null;
    target.et_birth_height = null;
    target.et_current_height = null;
    target.et_birth_weight = null;
    target.et_current_weight = null;

    viewBirthPlace.setOnClickListener(null);
    viewBirthPlace = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
