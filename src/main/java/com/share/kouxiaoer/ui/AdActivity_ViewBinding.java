/*
 * Connects AdActivity's two clickable views found under the source view. Each is looked up as a
 * required view, cast and stored in the activity's field. It is also kept in a field here and
 * given a click listener built from this binding and the activity. unbind reverses all of this
 * once; a second call throws IllegalStateException.
 */
package com.share.kouxiaoer.ui;

import app.ui.listeners.AdActivityClickListener;
import app.ui.listeners.AdActivityTapListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.CountDownProgressView;
import com.share.kouxiaoer.R;

public class AdActivity_ViewBinding implements Unbinder {
  public AdActivity target;

  public View view2131296429;

  public View view2131296546;

  @UiThread
  public AdActivity_ViewBinding(final AdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description, when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.countdown_progress_view, "field 'countdown_progress_view' and method 'onClick'");
    target.countdown_progress_view = Utils.castView(view, R.id.countdown_progress_view, "field 'countdown_progress_view'", CountDownProgressView.class);
    view2131296429 = view;
    view.setOnClickListener(new AdActivityClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'onClick'");
    target.iv_ad = Utils.castView(view, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    view2131296546 = view;
    view.setOnClickListener(new AdActivityTapListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AdActivity target = this.target;
    // Checking and then clearing target makes unbind work only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countdown_progress_view = null;
    target.iv_ad = null;

    // Removing the listeners stops the views from holding this binding and the activity.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
  }
}
