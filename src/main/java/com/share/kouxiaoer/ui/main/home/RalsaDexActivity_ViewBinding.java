/*
 * Assigns RalsaDexActivity's title bar, scroll view, detail image and bottom bar from the inflated
 * view, and attaches click listeners to the hotline and book views. Each listener is built with
 * this binding and the activity. unbind nulls the four fields, removes both listeners and releases
 * the views, and throws if the bindings were already cleared.
 */
package com.share.kouxiaoer.ui.main.home;

import app.home.presenter.RalsaDexBindingClickListener;
import app.home.presenter.RalsaDexClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;

public class RalsaDexActivity_ViewBinding implements Unbinder {
    public RalsaDexActivity target;

    /**
     * Kept only for unbind, since neither clickable view is stored in a field of the activity.
     */
    public View hotlineView;
    public View bookView;

    @UiThread
    public RalsaDexActivity_ViewBinding(RalsaDexActivity target, View source) {
        this.target = target;

        target.layout_titlebar = Utils.findRequiredViewAsType(source, R.id.layout_titlebar, "field 'layout_titlebar'", LinearLayout.class);
        target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", MyScrollView.class);
        target.iv_detail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'iv_detail'", SubsamplingScaleImageView.class);
        target.rlayout_bottom = Utils.findRequiredViewAsType(source, R.id.rlayout_bottom, "field 'rlayout_bottom'", RelativeLayout.class);
        // The hotline and book ids serve only as click targets, so their descriptions name just
        // the method.
        View view = Utils.findRequiredView(source, R.id.ll_hotline, "method 'onClick'");
        hotlineView = view;
        view.setOnClickListener(new RalsaDexClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_book, "method 'onClick'");
        bookView = view;
        // Each view gets its own listener class rather than sharing one instance.
        view.setOnClickListener(new RalsaDexBindingClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        RalsaDexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_titlebar = null;
        target.scrollView_root = null;
        target.iv_detail = null;
        target.rlayout_bottom = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // listeners built with the activity.
        hotlineView.setOnClickListener(null);
        hotlineView = null;
        bookView.setOnClickListener(null);
        bookView = null;
    }
}
