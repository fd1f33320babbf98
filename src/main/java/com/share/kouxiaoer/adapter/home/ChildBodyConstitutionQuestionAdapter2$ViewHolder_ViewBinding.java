/*
 * Finds the question text and the nested option list of a question row in an inflated row, stores
 * them in the holder, and clears both on unbind. ButterKnife.bind locates this class by the
 * holder's class name.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;

public class ChildBodyConstitutionQuestionAdapter2$ViewHolder_ViewBinding implements Unbinder {
  public ChildBodyConstitutionQuestionAdapter2.ViewHolder holder;

  @UiThread
  public ChildBodyConstitutionQuestionAdapter2$ViewHolder_ViewBinding(ChildBodyConstitutionQuestionAdapter2.ViewHolder holder,
      View source) {
    this.holder = holder;
    holder.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    // The view at this id must be a NotScrollListView; a view of another type fails the cast with
    // an exception naming the field.
    holder.lv_option = Utils.findRequiredViewAsType(source, R.id.lv_option, "field 'lv_option'", NotScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildBodyConstitutionQuestionAdapter2.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes any later unbind throw instead of running twice.
    this.holder = null;

    holder.tv_question = null;
    holder.lv_option = null;
  }
}
