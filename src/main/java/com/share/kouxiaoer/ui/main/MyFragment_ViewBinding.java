/*
 * Binds a MyFragment's refresh layout, banner and module list from the source view, and sends item
 * clicks on the list to MyItemClickListener. unbind may run once: it nulls the three fragment
 * fields, then removes the list listener through moduleListView.
 */
package com.share.kouxiaoer.ui.main;

import app.appointment.MyItemClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.view.NotScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;
import com.stx.xhb.xbanner.XBanner;

public class MyFragment_ViewBinding implements Unbinder {

    public MyFragment target;

    /**
     * The binding's own reference to the list, so its listener can be removed after the fragment
     * field is nulled.
     */
    public View moduleListView;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view;
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.xbanner = Utils.findRequiredViewAsType(source, 2131297346, "field 'xbanner'", XBanner.class);
        // Looked up untyped so the same view can be cast into lv_module and also given an item
        // listener.
        view = Utils.findRequiredView(source, R.id.lv_module, "field 'lv_module' and method 'onItemClick'");
        target.lv_module = Utils.castView(view, R.id.lv_module, "field 'lv_module'", NotScrollListView.class);
        moduleListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new MyItemClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // A second unbind throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_layout = null;
        target.xbanner = null;
        target.lv_module = null;

        ((AdapterView<?>) moduleListView).setOnItemClickListener(null);
        moduleListView = null;
    }
}
