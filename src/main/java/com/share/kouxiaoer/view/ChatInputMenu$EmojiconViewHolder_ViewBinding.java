/*
 * Binds the emoji grid of a ChatInputMenu.EmojiconViewHolder by looking up gv_emojicon in a source
 * view, and unbinds by clearing that field. The constructor throws if the view is missing or has
 * the wrong type, and unbind may run only once.
 */
package com.share.kouxiaoer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.NotScrollGridView;
import com.share.kouxiaoer.R;

public class ChatInputMenu$EmojiconViewHolder_ViewBinding implements Unbinder {
    public ChatInputMenu.EmojiconViewHolder target;

    @UiThread
    public ChatInputMenu$EmojiconViewHolder_ViewBinding(ChatInputMenu.EmojiconViewHolder target, View source) {
        this.target = target;

        target.gv_emojicon = Utils.findRequiredViewAsType(source, R.id.gv_emojicon, "field 'gv_emojicon'", NotScrollGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatInputMenu.EmojiconViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field, so a second unbind fails at the check above.
        this.target = null;

        target.gv_emojicon = null;
    }
}
