/*
 * Binds all eight ChooseValvoBexDialog view fields and attaches three different click listener
 * classes, each given this binding and the dialog, to the content row, the add row and the confirm
 * button. Those three views are kept in fields of the binding, so unbind can detach their
 * listeners after clearing the dialog's fields. A repeated unbind throws.
 */
package com.share.kouxiaoer.view.dialog;

import app.dialog.ChooseValvoBexClickListener;
import app.dialog.ChooseValvoBexDebounceClickListener;
import app.dialog.ChooseValvoBexSecondClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ChooseValvoBexDialog_ViewBinding implements Unbinder {
  public ChooseValvoBexDialog target;

  /**
   * Held so the content row's listener can be removed after target.rlayout_content is nulled.
   */
  public View rlayoutContentView;

  /**
   * Held for the same reason for the add row, whose field is also nulled first.
   */
  public View layoutAddView;

  /**
   * The only reference to the confirm button, because the dialog has no field for it.
   */
  public View confirmView;

  @UiThread
  public ChooseValvoBexDialog_ViewBinding(ChooseValvoBexDialog target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // The content row needs both a field and a listener, so it is found once and then cast to
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlayout_content, "field 'rlayout_content' and method 'onClick'");
    target.rlayout_content = Utils.castView(view, R.id.rlayout_content, "field 'rlayout_content'", RelativeLayout.class);
    rlayoutContentView = view;
    view.setOnClickListener(new ChooseValvoBexClickListener(this, target));
    // These image and text views need no listener, so a single typed lookup is enough; a missing
    // id or a wrong type throws with the given description.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name_and_sex = Utils.findRequiredViewAsType(source, R.id.tv_name_and_sex, "field 'tv_name_and_sex'", TextView.class);
    target.tv_id_card_no = Utils.findRequiredViewAsType(source, R.id.tv_id_card_no, "field 'tv_id_card_no'", TextView.class);
    target.tv_member_code = Utils.findRequiredViewAsType(source, R.id.tv_member_code, "field 'tv_member_code'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // The add row is found and cast like the content row, but it gets its own listener class.
    view = Utils.findRequiredView(source, R.id.layout_add, "field 'layout_add' and method 'onClick'");
    target.layout_add = Utils.castView(view, R.id.layout_add, "field 'layout_add'", LinearLayout.class);
    layoutAddView = view;
    view.setOnClickListener(new ChooseValvoBexDebounceClickListener(this, target));
    // The confirm button is found without a cast and receives the third listener class.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new ChooseValvoBexSecondClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseValvoBexDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind fails the null check above.
    this.target = null;

    target.tv_title = null;
    target.rlayout_content = null;
    target.iv_head = null;
    target.tv_name_and_sex = null;
    target.tv_id_card_no = null;
    target.tv_member_code = null;
    target.tv_phone = null;
    target.layout_add = null;

    // Detaching each listener removes the references that the views hold to the binding and the
    // dialog.
    rlayoutContentView.setOnClickListener(null);
    rlayoutContentView = null;
    layoutAddView.setOnClickListener(null);
    layoutAddView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
