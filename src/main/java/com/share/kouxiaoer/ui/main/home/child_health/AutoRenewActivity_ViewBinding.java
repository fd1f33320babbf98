/*
 * Finds the activity's views in the source view, stores them in its public fields and gives the
 * bind and unbind buttons one listener object each, built from this binding and the activity. The
 * two button views are kept here so unbind can detach their listeners. unbind also nulls the
 * activity's view fields and may run only once.
 */
package com.share.kouxiaoer.ui.main.home.child_health;

import app.ralsadex.AutoRenewButtonClickListener;
import app.ralsadex.AutoRenewViewClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class AutoRenewActivity_ViewBinding implements Unbinder {
  public AutoRenewActivity target;

  public View bindView;

  public View unbindView;

  @UiThread
  public AutoRenewActivity_ViewBinding(final AutoRenewActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", ScrollView.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_bank_card_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'tv_bank_card_no'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    // Kept so unbind can remove this button's listener after the activity's fields are cleared.
    bindView = view;
    view.setOnClickListener(new AutoRenewButtonClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_unbind, "method 'onClick'");
    unbindView = view;
    view.setOnClickListener(new AutoRenewViewClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoRenewActivity target = this.target;
    // target is nulled on the first call, so a second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView_root = null;
    target.tv_bank = null;
    target.tv_bank_card_no = null;
    target.tv_tip = null;

    // Listeners come off the views this binding kept, not through the activity.
    bindView.setOnClickListener(null);
    bindView = null;
    unbindView.setOnClickListener(null);
    unbindView = null;
  }
}
