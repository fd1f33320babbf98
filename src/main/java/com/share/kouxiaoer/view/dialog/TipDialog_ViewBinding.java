/*
 * Binds TipDialog's xbanner field by its resource id inside the dialog's view and clears it on
 * unbind; ButterKnife.bind(this) in TipDialog resolves to this binding. A missing id throws during
 * construction, and a second unbind throws IllegalStateException.
 */
package com.share.kouxiaoer.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;
import com.stx.xhb.xbanner.XBanner;

public class TipDialog_ViewBinding implements Unbinder {
  public TipDialog target;

  @UiThread
  public TipDialog_ViewBinding(TipDialog target, View source) {
    this.target = target;

    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xbanner = null;
  }
}
