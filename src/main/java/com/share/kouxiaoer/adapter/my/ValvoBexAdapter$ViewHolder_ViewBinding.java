/*
 * Looks up the row's layout, check box, images and text views by id when constructed and stores
 * them in the holder. After unbind the holder's fields are null, and this binding cannot be
 * unbound again.
 */
package com.share.kouxiaoer.adapter.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

/**
 * Binds and releases the eleven view fields of ValvoBexAdapter.ViewHolder; ButterKnife.bind
 * finds this class by its name.
 */
public class ValvoBexAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  public ValvoBexAdapter.ViewHolder target;

  @UiThread
  public ValvoBexAdapter$ViewHolder_ViewBinding(ValvoBexAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the given class. A missing id or
    // wrong type throws IllegalStateException, whose message uses the quoted name, e.g. field
    // 'rlayout_content'.
    target.rlayout_content = Utils.findRequiredViewAsType(source, R.id.rlayout_content, "field 'rlayout_content'", RelativeLayout.class);
    target.cbox_checked = Utils.findRequiredViewAsType(source, R.id.cbox_checked, "field 'cbox_checked'", CheckBox.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_id_card_no = Utils.findRequiredViewAsType(source, R.id.tv_id_card_no, "field 'tv_id_card_no'", TextView.class);
    target.tv_member_code = Utils.findRequiredViewAsType(source, R.id.tv_member_code, "field 'tv_member_code'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.iv_label = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'iv_label'", ImageView.class);
    target.iv_right_arrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'iv_right_arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local, then nulled before the fields are cleared, so a second call
    // fails at the check instead of clearing twice.
    ValvoBexAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayout_content = null;
    target.cbox_checked = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_age = null;
    target.tv_id_card_no = null;
    target.tv_member_code = null;
    target.tv_phone = null;
    target.iv_label = null;
    target.iv_right_arrow = null;
  }
}
