/*
 * Binds the supplement screen's text field, photo grid, upload hint label and submit button into
 * ConditionReplenishActivity, and routes submit clicks through ConditionReplenishClickListener.
 * The submit button is cast to TextView, matching the type of the field it fills. unbind clears
 * the four fields and detaches the listener; a second call throws.
 */
package com.share.kouxiaoer.ui.main.home.consultation;

import app.consultation.ConditionReplenishClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.NotScrollGridView;
import com.share.kouxiaoer.R;

public class ConditionReplenishActivity_ViewBinding implements Unbinder {
  public ConditionReplenishActivity target;

  public View view2131296352;

  @UiThread
  public ConditionReplenishActivity_ViewBinding(final ConditionReplenishActivity target,
      View source) {
    this.target = target;

    View view;
    // All lookups are required, so a layout lacking any of these ids stops construction with an
    // error that names the field.
    target.et_condition_replenish_content = Utils.findRequiredViewAsType(source, R.id.et_condition_replenish_content, "field 'et_condition_replenish_content'", EditText.class);
    target.gv_upload_photo = Utils.findRequiredViewAsType(source, R.id.gv_upload_photo, "field 'gv_upload_photo'", NotScrollGridView.class);
    target.tv_upload_image_hint = Utils.findRequiredViewAsType(source, R.id.tv_upload_image_hint, "field 'tv_upload_image_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    view2131296352 = view;
    view.setOnClickListener(new ConditionReplenishClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionReplenishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_condition_replenish_content = null;
    target.gv_upload_photo = null;
    target.tv_upload_image_hint = null;
    target.btn_submit = null;

    // The stored view is used because target.btn_submit was cleared just before.
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
