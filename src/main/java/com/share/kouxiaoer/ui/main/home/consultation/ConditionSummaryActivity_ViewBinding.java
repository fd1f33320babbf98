/*
 * Binds the summary screen's next button and page list into ConditionSummaryActivity, and sends
 * next-button clicks to ConditionSummaryClickListener. unbind sets both fields to null and removes
 * the listener, throwing if the bindings were already cleared.
 */
package com.share.kouxiaoer.ui.main.home.consultation;

import app.consultation.ConditionSummaryClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;

public class ConditionSummaryActivity_ViewBinding implements Unbinder {
  public ConditionSummaryActivity target;

  public View view2131296339;

  @UiThread
  public ConditionSummaryActivity_ViewBinding(final ConditionSummaryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
    // Kept apart from target.btn_next so that unbind can still reach the view to detach its
    // listener after the field is set to null.
    view2131296339 = view;
    view.setOnClickListener(new ConditionSummaryClickListener(this, target));
    target.lv_condition = Utils.findRequiredViewAsType(source, R.id.lv_condition, "field 'lv_condition'", NotScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next = null;
    target.lv_condition = null;

    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
