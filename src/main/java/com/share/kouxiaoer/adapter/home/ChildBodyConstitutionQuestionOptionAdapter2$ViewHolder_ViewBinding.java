/*
 * Finds the single option text view in an inflated option row, stores it in the holder, and clears
 * it on unbind. ButterKnife.bind locates this class by the holder's class name.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ChildBodyConstitutionQuestionOptionAdapter2$ViewHolder_ViewBinding implements Unbinder {
  public ChildBodyConstitutionQuestionOptionAdapter2.ViewHolder holder;

  @UiThread
  public ChildBodyConstitutionQuestionOptionAdapter2$ViewHolder_ViewBinding(ChildBodyConstitutionQuestionOptionAdapter2.ViewHolder holder,
      View source) {
    this.holder = holder;
    // Throws if the id is absent or the view is not a TextView.
    holder.tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildBodyConstitutionQuestionOptionAdapter2.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder is forgotten first, so repeating unbind fails at the null check.
    this.holder = null;

    holder.tv_option = null;
  }
}
