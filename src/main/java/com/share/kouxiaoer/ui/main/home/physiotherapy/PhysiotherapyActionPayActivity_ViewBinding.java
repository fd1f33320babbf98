/*
 * Binds PhysiotherapyActionPayActivity's content layout, six text views and submit button from the
 * given root view, and Utils fails when a required id is missing or has the wrong type. Clicks on
 * the submit button go to a PhysiotherapyActionPayClickListener built from this binding and the
 * activity. unbind can run only once: it clears every view field on the activity and the button's
 * click listener. A second call throws IllegalStateException because target is already null.
 */
package com.share.kouxiaoer.ui.main.home.physiotherapy;

import app.physiotherapy.PhysiotherapyActionPayClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class PhysiotherapyActionPayActivity_ViewBinding implements Unbinder {
  public PhysiotherapyActionPayActivity target;

  /**
   * Holds the submit button view separately so unbind can remove its click listener after the
   * activity field has been cleared.
   */
  public View viewSubmitOrder;

  @UiThread
  public PhysiotherapyActionPayActivity_ViewBinding(final PhysiotherapyActionPayActivity target,
      View source) {
    this.target = target;

    View view;
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_current_price = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tv_current_price'", TextView.class);
    target.tv_buy_explain = Utils.findRequiredViewAsType(source, R.id.tv_buy_explain, "field 'tv_buy_explain'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // One lookup serves both the field and the click handler, and the message names both for the
    // error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "field 'btn_submit_order' and method 'onClick'");
    target.btn_submit_order = Utils.castView(view, R.id.btn_submit_order, "field 'btn_submit_order'", Button.class);
    viewSubmitOrder = view;
    view.setOnClickListener(new PhysiotherapyActionPayClickListener(this,target));

  }

  @Override
  @CallSuper
  public void unbind() {
    PhysiotherapyActionPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_content = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_old_price = null;
    target.tv_current_price = null;
    target.tv_buy_explain = null;
    target.tv_total = null;
    target.btn_submit_order = null;

    viewSubmitOrder.setOnClickListener(null);
    viewSubmitOrder = null;
  }
}
