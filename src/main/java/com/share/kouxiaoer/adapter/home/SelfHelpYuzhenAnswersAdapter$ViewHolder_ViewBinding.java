/*
 * Connects the content layout, checked icon and answer text of a self-help answer row to its
 * recycler view holder. The constructor finds each view by id. unbind nulls the three fields and
 * the target, and it throws on a repeat call.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class SelfHelpYuzhenAnswersAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SelfHelpYuzhenAnswersAdapter.ViewHolder target;

  @UiThread
  public SelfHelpYuzhenAnswersAdapter$ViewHolder_ViewBinding(final SelfHelpYuzhenAnswersAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the row lacks this id or the view has another type. The same
    // holds for the two lookups below.
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.iv_checked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'iv_checked'", ImageView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfHelpYuzhenAnswersAdapter.ViewHolder target = this.target;
    // The target is nulled just after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_content = null;
    target.iv_checked = null;
    target.tv_answer = null;
  }
}
