/*
 * Connects HomeMenuAdapter.ViewHolder to a menu grid cell. The constructor finds the icon and
 * title views by ID in the source view and stores them in the holder. unbind nulls both fields and
 * drops the holder, so a second unbind throws.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class HomeMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HomeMenuAdapter.ViewHolder holder;

  @UiThread
  public HomeMenuAdapter$ViewHolder_ViewBinding(HomeMenuAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // These are required lookups, so a cell layout missing either ID fails at bind time.
    holder.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    holder.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMenuAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.iv_icon = null;
    holder.tv_title = null;
  }
}
