/*
 * Binds PhysiqueTestRecordActivity's four view fields and its list item-click handler, and later
 * undoes both. The constructor looks each view up by id with Utils. It keeps the list view in
 * contentListView and gives it a PhysiqueTestRecordItemClickListener built from this binding and
 * the target. unbind nulls the fields and the target, removes that listener, and throws
 * IllegalStateException if it is called twice.
 */
package com.share.kouxiaoer.ui.main.home.physique_test;

import app.physique.PhysiqueTestRecordItemClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;

public class PhysiqueTestRecordActivity_ViewBinding implements Unbinder {
    public PhysiqueTestRecordActivity target;

    /**
     * Kept separately because unbind nulls target.lv_content but still needs the view in order to
     * remove its click listener.
     */
    public View contentListView;

    @UiThread
    public PhysiqueTestRecordActivity_ViewBinding(final PhysiqueTestRecordActivity target, View source) {
        this.target = target;

        View view;
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        // Looked up as a plain View first, so the same instance can be cast into the field and
        // also get the listener.
        view = Utils.findRequiredView(source, R.id.lv_content, "field 'lv_content' and method 'onItemClick'");
        target.lv_content = Utils.castView(view, R.id.lv_content, "field 'lv_content'", ListView.class);
        contentListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new PhysiqueTestRecordItemClickListener(this, target));
        target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target has been set to null.
        PhysiqueTestRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_layout = null;
        target.lv_content = null;
        target.layout_empty = null;
        target.tv_empty = null;

        ((AdapterView<?>) contentListView).setOnItemClickListener(null);
        contentListView = null;
    }
}
