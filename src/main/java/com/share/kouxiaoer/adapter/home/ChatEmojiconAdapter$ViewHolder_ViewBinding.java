/*
 * Finds the icon ImageView of an emoji cell in its root view, stores it in a
 * ChatEmojiconAdapter.ViewHolder, and nulls it on unbind. target going null marks the binding
 * cleared, so a second unbind throws IllegalStateException.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ChatEmojiconAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChatEmojiconAdapter.ViewHolder target;

  @UiThread
  public ChatEmojiconAdapter$ViewHolder_ViewBinding(ChatEmojiconAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatEmojiconAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
  }
}
