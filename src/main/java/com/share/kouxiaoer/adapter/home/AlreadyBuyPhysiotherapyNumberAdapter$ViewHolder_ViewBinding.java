/*
 * Binds the seven view fields of an AlreadyBuyPhysiotherapyNumberAdapter.ViewHolder to child views
 * of a row layout, and clears them again on unbind. The constructor looks up each view by id in
 * the given source view and assigns it to the holder. unbind() can succeed only once per binding
 * instance.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.view.LabelTextView;

public class AlreadyBuyPhysiotherapyNumberAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null by unbind(), which marks the binding
   * as cleared.
   */
  public AlreadyBuyPhysiotherapyNumberAdapter.ViewHolder target;

  @UiThread
  public AlreadyBuyPhysiotherapyNumberAdapter$ViewHolder_ViewBinding(
      AlreadyBuyPhysiotherapyNumberAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.layout_item = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layout_item'", LinearLayout.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_remainder = Utils.findRequiredViewAsType(source, R.id.tv_remainder, "field 'tv_remainder'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_validity_date = Utils.findRequiredViewAsType(source, R.id.tv_validity_date, "field 'tv_validity_date'", TextView.class);
    target.labeltv_right = Utils.findRequiredViewAsType(source, R.id.labeltv_right, "field 'labeltv_right'", LabelTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyBuyPhysiotherapyNumberAdapter.ViewHolder target = this.target;
    // A second unbind() call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding reference is dropped before the fields are nulled, so the holder keeps no views
    // and this object keeps no holder.
    this.target = null;

    target.layout_item = null;
    target.layout_content = null;
    target.tv_title = null;
    target.tv_remainder = null;
    target.tv_remark = null;
    target.tv_validity_date = null;
    target.labeltv_right = null;
  }
}
