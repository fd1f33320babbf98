/*
 * Connects ConditionFeedbackActivity's view fields to the inflated layout and attaches its click
 * and touch listeners. The constructor looks up each required view under source and casts it into
 * the matching field. It keeps the views that got a listener, so unbind can detach those listeners
 * later. unbind clears the activity's fields and listeners and works once per binding.
 */
package com.share.kouxiaoer.ui.main.my.medical_record;

import app.medicalrecord.ConditionFeedbackClickListener;
import app.medicalrecord.ConditionFeedbackInputTouchListener;
import app.medicalrecord.ConditionFeedbackListTouchListener;
import app.medicalrecord.ConditionFeedbackRootTouchListener;
import app.medicalrecord.ConditionFeedbackSubmitClickListener;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;

public class ConditionFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the binding as already cleared.
   */
  public ConditionFeedbackActivity target;

  /**
   * Kept only so unbind can remove the touch listener attached to this view.
   */
  public View refreshLayoutView;

  public View contentListView;

  public View photoView;

  public View inputView;

  public View sendView;

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public ConditionFeedbackActivity_ViewBinding(ConditionFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent under source, so every
    // bound id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout' and method 'onTouch'");
    target.refresh_layout = Utils.castView(view, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    refreshLayoutView = view;
    // Each listener is built with both this binding and the activity.
    view.setOnTouchListener(new ConditionFeedbackRootTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.lv_content, "field 'lv_content' and method 'onTouch'");
    target.lv_content = Utils.castView(view, R.id.lv_content, "field 'lv_content'", ListView.class);
    contentListView = view;
    view.setOnTouchListener(new ConditionFeedbackListTouchListener(this, target));
    // layout_bottom and the photo strip get no listener, so no view reference is kept for them.
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.recyclerview_wait_upload_photo = Utils.findRequiredViewAsType(source, R.id.recyclerview_wait_upload_photo, "field 'recyclerview_wait_upload_photo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'onClick'");
    target.iv_photo = Utils.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    photoView = view;
    view.setOnClickListener(new ConditionFeedbackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.et_input, "field 'et_input' and method 'onTouch'");
    target.et_input = Utils.castView(view, R.id.et_input, "field 'et_input'", EditText.class);
    inputView = view;
    view.setOnTouchListener(new ConditionFeedbackInputTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'iv_send' and method 'onClick'");
    target.iv_send = Utils.castView(view, R.id.iv_send, "field 'iv_send'", ImageView.class);
    sendView = view;
    view.setOnClickListener(new ConditionFeedbackSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionFeedbackActivity target = this.target;
    // A second unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.lv_content = null;
    target.layout_bottom = null;
    target.recyclerview_wait_upload_photo = null;
    target.iv_photo = null;
    target.et_input = null;
    target.iv_send = null;

    // Listeners are taken off the kept views so those views no longer hold objects built with the
    // activity.
    refreshLayoutView.setOnTouchListener(null);
    refreshLayoutView = null;
    contentListView.setOnTouchListener(null);
    contentListView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    inputView.setOnTouchListener(null);
    inputView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
