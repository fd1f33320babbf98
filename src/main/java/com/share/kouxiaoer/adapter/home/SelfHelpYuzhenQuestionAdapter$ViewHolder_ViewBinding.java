/*
 * Connects a SelfHelpYuzhenQuestionAdapter.ViewHolder to its row view. The constructor looks up
 * the title text and the answers list by id and stores them in the holder, and unbind clears them
 * again.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class SelfHelpYuzhenQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SelfHelpYuzhenQuestionAdapter.ViewHolder target;

  @UiThread
  public SelfHelpYuzhenQuestionAdapter$ViewHolder_ViewBinding(SelfHelpYuzhenQuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the found view has another
    // type, so the layout must contain both views.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerview_answers = Utils.findRequiredViewAsType(source, R.id.recyclerview_answers, "field 'recyclerview_answers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfHelpYuzhenQuestionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerview_answers = null;
  }
}
