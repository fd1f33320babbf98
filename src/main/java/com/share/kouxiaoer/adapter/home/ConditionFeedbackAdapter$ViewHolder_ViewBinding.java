/*
 * Wires the four view fields of a feedback row holder from an inflated row, then clears them
 * again. The constructor fills the fields and unbind empties them, and unbind may run only once
 * per binding.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.NotScrollGridView;
import com.share.kouxiaoer.R;

public class ConditionFeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ConditionFeedbackAdapter.ViewHolder target;

  @UiThread
  public ConditionFeedbackAdapter$ViewHolder_ViewBinding(ConditionFeedbackAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the row lacks that id or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.gv_photo = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gv_photo'", NotScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionFeedbackAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_title = null;
    target.tv_content = null;
    target.gv_photo = null;
  }
}
