/*
 * Binds the icon, title and content views of a menu-row holder by resource id, and clears them in
 * unbind.
 */
package com.share.kouxiaoer.adapter.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class MyModuleAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MyModuleAdapter.ViewHolder target;

    /**
     * The lookups throw if a view is missing or of the wrong class. The icon must be an ImageView
     * and the other two must be TextViews.
     */
    @UiThread
    public MyModuleAdapter$ViewHolder_ViewBinding(MyModuleAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyModuleAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_icon = null;
        target.tv_title = null;
        target.tv_content = null;
    }
}
