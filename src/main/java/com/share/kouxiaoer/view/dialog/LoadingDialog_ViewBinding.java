/*
 * Binds the message TextView of LoadingDialog by resource id and clears it on unbind. A second
 * unbind throws IllegalStateException.
 */
package com.share.kouxiaoer.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoadingDialog_ViewBinding implements Unbinder {
  public LoadingDialog target;

  @UiThread public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, 2131297054, "field 'tv_content'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
