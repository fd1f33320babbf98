/*
 * Binds the hot-spot item holder. The constructor looks up the content layout and the icon by ID
 * in the source view and stores them in the holder, and unbind clears both fields and releases the
 * holder.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class HomeTodayHotSpotAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HomeTodayHotSpotAdapter$ViewHolder holder;

  @UiThread
  public HomeTodayHotSpotAdapter$ViewHolder_ViewBinding(HomeTodayHotSpotAdapter$ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    holder.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTodayHotSpotAdapter$ViewHolder holder = this.holder;
    // The holder reference is nulled first, so a repeated unbind fails here instead of clearing
    // the fields again.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.layout_content = null;
    holder.iv_icon = null;
  }
}
