/*
 * Binder for SplashActivity. The constructor finds the four required views in source, writes them
 * into the activity's fields and attaches its own click listener to each of the three clickable
 * views. unbind reverses all of it. The three view fields keep the clickable views so their
 * listeners can still be removed after the activity's fields have been cleared.
 */
package com.share.kouxiaoer.ui;

import app.ui.listeners.SplashClickListener;
import app.ui.listeners.SplashSkipListener;
import app.ui.listeners.SplashTapListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.CountDownProgressView;
import com.share.kouxiaoer.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  public View view7f0900ad;

  public View view7f090122;

  public View view7f0903ff;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's Utils throws at bind time when a required id is missing from the layout or the
    // view has the wrong type.
    target.layout_ad_info = Utils.findRequiredViewAsType(source, R.id.layout_ad_info, "field 'layout_ad_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.countdown_progress_view, "field 'countdown_progress_view' and method 'onClick'");
    target.countdown_progress_view = Utils.castView(view, R.id.countdown_progress_view, "field 'countdown_progress_view'", CountDownProgressView.class);
    view7f0900ad = view;
    // Each clickable view gets its own listener class, which holds both this binder and the
    // activity.
    view.setOnClickListener(new SplashClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'onClick'");
    target.iv_ad = Utils.castView(view, R.id.iv_ad, "", ImageView.class);
    view7f090122 = view;
    view.setOnClickListener(new SplashTapListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_to_main, "field 'tv_to_main' and method 'onClick'");
    target.tv_to_main = Utils.castView(view, R.id.tv_to_main, "field 'tv_to_main'", TextView.class);
    view7f0903ff = view;
    view.setOnClickListener(new SplashSkipListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target acts as the bound flag: it is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_ad_info = null;
    target.countdown_progress_view = null;
    target.iv_ad = null;
    target.tv_to_main = null;

    // Listeners are removed through the stored references, because the activity's fields were set
    // to null just above.
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
    view7f0903ff.setOnClickListener(null);
    view7f0903ff = null;
  }
}
