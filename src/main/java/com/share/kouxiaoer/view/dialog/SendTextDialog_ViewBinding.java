/*
 * Binds a SendTextDialog to views found under a source view and releases them again. The
 * constructor looks up the required content EditText and the send TextView, stores them in the
 * dialog's fields, and puts a click listener on the cancel and send views. It keeps the dialog and
 * both clicked views so that unbind can clear the fields and the listeners. unbind works once; a
 * second call throws.
 */
package com.share.kouxiaoer.view.dialog;

import app.dialog.SendTextClickListener1;
import app.dialog.SendTextClickListener2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class SendTextDialog_ViewBinding implements Unbinder {
  public SendTextDialog target;

  public View tvCancelView;

  public View tvSendView;

  @UiThread
  public SendTextDialog_ViewBinding(SendTextDialog target, View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new SendTextClickListener1(this, target));
    // The send view is looked up once and used both as the tv_send field and as a click target, so
    // both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new SendTextClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SendTextDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes any later unbind fail the check above instead of
    // clearing the views twice.
    this.target = null;

    target.et_content = null;
    target.tv_send = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
