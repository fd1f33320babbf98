/*
 * Binds the nickname screen's edit text and clear icon into a NickNameActivity. It attaches a
 * click listener to the icon, built from this binding and the activity. unbind clears both fields
 * and the listener, and calling it a second time throws IllegalStateException.
 */
package com.share.kouxiaoer.ui.main.my.personal_info;

import ui.personal.info.NickNameClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class NickNameActivity_ViewBinding implements Unbinder {
  public NickNameActivity target;

  public View viewClear;

  @UiThread
  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    target.et_nick_name = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'et_nick_name'", EditText.class);
    // The icon is looked up once for both the field and the listener, and it is kept in viewClear
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new NickNameClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NickNameActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails here before touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_nick_name = null;
    target.iv_clear = null;

    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
