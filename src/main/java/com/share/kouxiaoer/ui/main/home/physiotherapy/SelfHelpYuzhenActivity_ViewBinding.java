/*
 * Connects the questionnaire's next button and question list to the activity's fields, and
 * attaches a SelfHelpYuzhenClickListener that holds this binding and the activity. unbind throws
 * if called twice, clears both fields and detaches the listener.
 */
package com.share.kouxiaoer.ui.main.home.physiotherapy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import app.physiotherapy.SelfHelpYuzhenClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class SelfHelpYuzhenActivity_ViewBinding implements Unbinder {
  public SelfHelpYuzhenActivity target;

  public View nextView;

  @UiThread
  public SelfHelpYuzhenActivity_ViewBinding(final SelfHelpYuzhenActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the btn_next field and its click handling. castView then checks that
    // the view really is a Button.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    nextView = view;
    view.setOnClickListener(new SelfHelpYuzhenClickListener(this,target));
    target.lv_self_help_yuzhen_question = Utils.findRequiredViewAsType(source, R.id.lv_self_help_yuzhen_question, "field 'lv_self_help_yuzhen_question'", ListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SelfHelpYuzhenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next = null;
    target.lv_self_help_yuzhen_question = null;

    // Detaching the listener frees its references to the binding and the activity.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
