/*
 * Binds the appraisal screen's scroll view, rating bar, text field and submit button into
 * ConditionAppraiseActivity, and routes submit-button clicks through
 * ConditionAppraiseClickListener. unbind clears those fields and removes the listener. Every
 * lookup is required, so a layout missing any of these ids fails during construction.
 */
package com.share.kouxiaoer.ui.main.home.consultation;

import app.consultation.ConditionAppraiseClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;

import per.wsj.library.AndRatingBar;

public class ConditionAppraiseActivity_ViewBinding implements Unbinder {
  public ConditionAppraiseActivity target;

  public View view2131296352;

  @UiThread
  public ConditionAppraiseActivity_ViewBinding(final ConditionAppraiseActivity target,
      View source) {
    this.target = target;

    View view;
    target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", MyScrollView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", AndRatingBar.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    // The raw button view is kept because unbind detaches the listener from it after the target
    // field has been cleared.
    view2131296352 = view;
    view.setOnClickListener(new ConditionAppraiseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionAppraiseActivity target = this.target;
    // Calling unbind a second time throws, since the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView_root = null;
    target.rating_bar = null;
    target.et_content = null;
    target.btn_submit = null;

    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
