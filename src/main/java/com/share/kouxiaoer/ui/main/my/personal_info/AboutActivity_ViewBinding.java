/*
 * Binds AboutActivity's views and click listeners from a root view, and unbind undoes it. The
 * constructor stores the target, assigns the two TextView fields and gives each of the four
 * clickable views its own listener. Each of those views is kept in a field of this binding, so
 * that unbind can detach its listener and drop every reference.
 */
package com.share.kouxiaoer.ui.main.my.personal_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

import ui.personal.info.AboutClickListener;
import ui.personal.info.AboutClickListener2;
import ui.personal.info.AboutClickListener3;
import ui.personal.info.AboutClickListener4;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  public View viewHotlinePhone;

  public View viewServiceTerms;

  public View viewLogo;

  public View viewForceUpdate;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequired helpers throw when the id is absent from source, and the quoted
    // text names the field or method in that error.
    target.tv_app_version_code = Utils.findRequiredViewAsType(source, R.id.tv_app_version_code, "field 'tv_app_version_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hotline_phone, "field 'tv_hotline_phone' and method 'onClick'");
    target.tv_hotline_phone = Utils.castView(view, R.id.tv_hotline_phone, "field 'tv_hotline_phone'", TextView.class);
    viewHotlinePhone = view;
    view.setOnClickListener(new AboutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_service_terms, "method 'onClick'");
    viewServiceTerms = view;
    view.setOnClickListener(new AboutClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.iv_logo, "method 'onClick'");
    viewLogo = view;
    view.setOnClickListener(new AboutClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.tv_force_update, "method 'onClick'");
    viewForceUpdate = view;
    view.setOnClickListener(new AboutClickListener4(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // Because target is cleared here first, a second unbind call fails with IllegalStateException
    // instead of running on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_app_version_code = null;
    target.tv_hotline_phone = null;

    // Listeners are removed through the views this binding kept, since the terms, logo and
    // force-update views have no field on the activity.
    viewHotlinePhone.setOnClickListener(null);
    viewHotlinePhone = null;
    viewServiceTerms.setOnClickListener(null);
    viewServiceTerms = null;
    viewLogo.setOnClickListener(null);
    viewLogo = null;
    viewForceUpdate.setOnClickListener(null);
    viewForceUpdate = null;
  }
}
