/*
 * Binds AdDialog's two image fields to views found in a source view and clears them again on
 * unbind. Construction fails if either id is missing or its view is not an ImageView.
 */
package com.share.kouxiaoer.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class AdDialog_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the dialog's fields, and nulled by unbind to mark the binding as
   * spent.
   */
  public AdDialog target;

  @UiThread
  public AdDialog_ViewBinding(AdDialog target, View source) {
    this.target = target;

    target.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdDialog target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog from keeping references to the views.
    target.iv_ad = null;
    target.iv_close = null;
  }
}
