/*
 * Connects the three text views of the fee-item row holder to the row layout. The constructor
 * looks each one up by id and fails if any is missing, and unbind clears them again.
 */
package com.share.kouxiaoer.adapter.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class OrderDetailLiliaoContentAdapter$ViewHolder_ViewBinding implements Unbinder {
    public OrderDetailLiliaoContentAdapter.ViewHolder target;

    @UiThread
    public OrderDetailLiliaoContentAdapter$ViewHolder_ViewBinding(OrderDetailLiliaoContentAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailLiliaoContentAdapter.ViewHolder target = this.target;
        // A second unbind call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_amount = null;
        target.tv_hint = null;
    }
}
