/*
 * Binds the three views of MemberCodeActivity by id and sets them to null in unbind. No click
 * listeners are involved.
 */
package com.share.kouxiaoer.ui.main.my.hospaital_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class MemberCodeActivity_ViewBinding implements Unbinder {
  public MemberCodeActivity target;

  @UiThread
  public MemberCodeActivity_ViewBinding(MemberCodeActivity target, View source) {
    this.target = target;

    target.tv_member_card_name_and_phone = Utils.findRequiredViewAsType(source, R.id.tv_member_card_name_and_phone, "field 'tv_member_card_name_and_phone'", TextView.class);
    target.iv_bar_code = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'iv_bar_code'", ImageView.class);
    target.tv_member_card_no = Utils.findRequiredViewAsType(source, R.id.tv_member_card_no, "field 'tv_member_card_no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCodeActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are cleared; the views themselves are not touched.
    target.tv_member_card_name_and_phone = null;
    target.iv_bar_code = null;
    target.tv_member_card_no = null;
  }
}
