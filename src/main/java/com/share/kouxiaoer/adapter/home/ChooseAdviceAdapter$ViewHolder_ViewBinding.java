/*
 * Finds the content layout, tick icon and title of a therapy row in an inflated row and stores
 * them in the holder, then clears them on unbind. ButterKnife.bind locates this class by the
 * holder's class name.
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

public class ChooseAdviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChooseAdviceAdapter.ViewHolder holder;

  @UiThread
  public ChooseAdviceAdapter$ViewHolder_ViewBinding(ChooseAdviceAdapter.ViewHolder holder, View source) {
    this.holder = holder;
    // Each lookup throws with the field name if the id is missing or the type does not match.
    holder.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    holder.iv_checked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'iv_checked'", ImageView.class);
    holder.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAdviceAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the holder first makes a repeated unbind throw at the check above.
    this.holder = null;

    holder.layout_content = null;
    holder.iv_checked = null;
    holder.tv_title = null;
  }
}
