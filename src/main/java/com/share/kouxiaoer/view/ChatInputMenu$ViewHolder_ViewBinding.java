/*
 * Binds the menu grid gv_menu of a ChatInputMenu.ViewHolder from a source view and clears it again
 * in unbind. Lookup fails loudly on a missing or mistyped view, and a second unbind throws because
 * target is nulled on the first.
 */
package com.share.kouxiaoer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.NotScrollGridView;
import com.share.kouxiaoer.R;

public class ChatInputMenu$ViewHolder_ViewBinding implements Unbinder {
    public ChatInputMenu.ViewHolder target;

    @UiThread
    public ChatInputMenu$ViewHolder_ViewBinding(ChatInputMenu.ViewHolder target, View source) {
        this.target = target;

        target.gv_menu = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'gv_menu'", NotScrollGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatInputMenu.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gv_menu = null;
    }
}
