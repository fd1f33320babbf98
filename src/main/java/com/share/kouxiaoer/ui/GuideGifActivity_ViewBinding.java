/*
 * Connects GuideGifActivity's annotated fields and click handler to views in the inflated layout,
 * and undoes that in unbind. The constructor looks up each required id and throws if a view is
 * missing or has the wrong type. Clicks on the next button go through a GuideGifClickListener
 * built from this binding and the activity. unbind nulls the fields, detaches the listener and may
 * be called only once.
 */
package com.share.kouxiaoer.ui;

import app.ui.listeners.GuideGifClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

import pl.droidsonroids.gif.GifImageView;

public class GuideGifActivity_ViewBinding implements Unbinder {
  public GuideGifActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's fields are cleared.
   */
  public View viewNextButton;

  @UiThread
  public GuideGifActivity_ViewBinding(final GuideGifActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_to_next, "field 'btn_to_next' and method 'onClick'");
    target.btn_to_next = Utils.castView(view, R.id.btn_to_next, "field 'btn_to_next'", Button.class);
    viewNextButton = view;
    view.setOnClickListener(new GuideGifClickListener(this, target));
    target.gif_iv = Utils.findRequiredViewAsType(source, R.id.gif_iv, "field 'gif_iv'", GifImageView.class);
    target.gif_iv_lotus = Utils.findRequiredViewAsType(source, R.id.gif_iv_lotus, "field 'gif_iv_lotus'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideGifActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_to_next = null;
    target.gif_iv = null;
    target.gif_iv_lotus = null;

    viewNextButton.setOnClickListener(null);
    viewNextButton = null;
  }
}
