/*
 * Connects the title and number text views of the package-item row holder to its layout by id,
 * failing if either is missing. unbind clears both once and throws on any later call.
 */
package com.share.kouxiaoer.adapter.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class OrderDetailTaocanContentAdapter$ViewHolder_ViewBinding implements Unbinder {
    public OrderDetailTaocanContentAdapter.ViewHolder target;

    @UiThread
    public OrderDetailTaocanContentAdapter$ViewHolder_ViewBinding(OrderDetailTaocanContentAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailTaocanContentAdapter.ViewHolder target = this.target;
        // The target is nulled on the first unbind, so this check makes a repeated unbind throw
        // instead of running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_number = null;
    }
}
