/*
 * Binds the condition collection screen's scroll view, symptom-type label, next button and title
 * list into ConditionCollectActivity. Only the next button gets a listener, a
 * ConditionCollectClickListener built with this binding and the activity. unbind sets the four
 * fields to null, detaches that listener and throws if it is called again.
 */
package com.share.kouxiaoer.ui.main.home.consultation;

import app.consultation.ConditionCollectClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ConditionCollectActivity_ViewBinding implements Unbinder {
  public ConditionCollectActivity target;

  public View view2131296339;

  @UiThread
  public ConditionCollectActivity_ViewBinding(final ConditionCollectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description when the id is not in source,
    // so construction stops at the first missing view.
    target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", NestedScrollView.class);
    target.tv_condition_symptom_type = Utils.findRequiredViewAsType(source, R.id.tv_condition_symptom_type, "field 'tv_condition_symptom_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view2131296339 = view;
    view.setOnClickListener(new ConditionCollectClickListener(this, target));
    target.recyclerview_condition_title = Utils.findRequiredViewAsType(source, R.id.recyclerview_condition_title, "field 'recyclerview_condition_title'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView_root = null;
    target.tv_condition_symptom_type = null;
    target.btn_next = null;
    target.recyclerview_condition_title = null;

    // Done through the stored view because target.btn_next has already been set to null.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
