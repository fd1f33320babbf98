/*
 * Connects ChoosePayTypeDialog to its layout. The constructor looks up four views in source by id,
 * casts each one to its expected type and stores it in the dialog's fields, and it attaches a
 * click or item-click listener object to the cancel text, the list and the confirm button. It
 * keeps its own references to those three views so that unbind can detach the listeners, and
 * unbind also clears the dialog's fields.
 */
package com.share.kouxiaoer.view.dialog;

import app.dialog.ChoosePayTypeClickListener;
import app.dialog.ChoosePayTypeItemClickListener;
import app.dialog.ChoosePayTypeClickListener2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ChoosePayTypeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds it null and throws.
   */
  public ChoosePayTypeDialog target;

  public View tvCancelView;

  public View lvPayTypeView;

  public View btnConfirmView;

  @UiThread
  public ChoosePayTypeDialog_ViewBinding(final ChoosePayTypeDialog target, View source) {
    this.target = target;

    View view;
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    // The description string names the field and the method for the error Utils raises when the
    // view is missing from source.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new ChoosePayTypeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lv_pay_type, "field 'lv_pay_type' and method 'onItemClick'");
    target.lv_pay_type = Utils.castView(view, R.id.lv_pay_type, "field 'lv_pay_type'", ListView.class);
    lvPayTypeView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new ChoosePayTypeItemClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new ChoosePayTypeClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePayTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are touched, which marks the binding as released.
    this.target = null;

    target.tv_amount = null;
    target.tv_cancel = null;
    target.lv_pay_type = null;
    target.btn_confirm = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ((AdapterView<?>) lvPayTypeView).setOnItemClickListener(null);
    lvPayTypeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
