/*
 * Binds the questionnaire activity's progress views, ListView and previous button by id, and gives
 * the previous and next buttons click listeners that hold both this binding and the activity.
 * unbind clears the activity fields and detaches both listeners.
 */
package com.share.kouxiaoer.ui.main.home.physique_test;

import app.physique.ChildPhysiqueQuestionClickListener;
import app.physique.ChildPhysiqueQuestionClickListener2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ChildPhysiqueTableQuestionActivity_ViewBinding implements Unbinder {
  public ChildPhysiqueTableQuestionActivity target;

  public View tvPreView;

  public View tvNextView;

  @UiThread
  public ChildPhysiqueTableQuestionActivity_ViewBinding(final ChildPhysiqueTableQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.lv_question = Utils.findRequiredViewAsType(source, R.id.lv_question, "field 'lv_question'", ListView.class);
    // tv_pre is both a field and a click target, so it is looked up once, cast for the field and
    // kept in tvPreView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'tv_pre' and method 'onClick'");
    target.tv_pre = Utils.castView(view, R.id.tv_pre, "field 'tv_pre'", TextView.class);
    tvPreView = view;
    view.setOnClickListener(new ChildPhysiqueQuestionClickListener(this, target));
    // tv_next has no activity field; tvNextView is the only reference, kept so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
    view.setOnClickListener(new ChildPhysiqueQuestionClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildPhysiqueTableQuestionActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tv_progress = null;
    target.lv_question = null;
    target.tv_pre = null;

    tvPreView.setOnClickListener(null);
    tvPreView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
