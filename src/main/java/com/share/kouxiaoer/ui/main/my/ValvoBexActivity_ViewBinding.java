/*
 * Binds ValvoBexActivity's five view fields and three handlers: item click and item long click on
 * the card list, and a click on layout_add. The list and layout_add are looked up as plain views,
 * cast into their fields, and kept in cardListView and addView. Each listener is built from this
 * binding and the target. unbind nulls the fields and the target, removes all three listeners
 * through the kept views, and throws IllegalStateException if it is called twice.
 */
package com.share.kouxiaoer.ui.main.my;

import app.mine.ValvoBexItemClickListener;
import app.mine.ValvoBexItemLongClickListener;
import app.mine.ValvoBexClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;

public class ValvoBexActivity_ViewBinding implements Unbinder {
    public ValvoBexActivity target;

    /**
     * Kept apart from the activity fields, which unbind nulls first, so the listeners can still be
     * removed afterwards.
     */
    public View cardListView;
    public View addView;

    @UiThread
    public ValvoBexActivity_ViewBinding(final ValvoBexActivity target, View source) {
        this.target = target;

        View view;
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", ScrollView.class);
        target.tv_hospital_card_number = Utils.findRequiredViewAsType(source, R.id.tv_hospital_card_number, "field 'tv_hospital_card_number'", TextView.class);
        // The description names the field and both methods. Utils uses it in the exception thrown
        // when the view is missing.
        view = Utils.findRequiredView(source, R.id.lv_hospital_card, "field 'lv_hospital_card', method 'onItemClick', and method 'onItemLongClick'");
        target.lv_hospital_card = Utils.castView(view, R.id.lv_hospital_card, "field 'lv_hospital_card'", ListView.class);
        cardListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new ValvoBexItemClickListener(this, target));
        ((AdapterView<?>) view).setOnItemLongClickListener(new ValvoBexItemLongClickListener(this, target));
        // The local view variable is reused here, which is why the list view must already be saved
        // in cardListView.
        view = Utils.findRequiredView(source, R.id.layout_add, "field 'layout_add' and method 'onClick'");
        target.layout_add = Utils.castView(view, R.id.layout_add, "field 'layout_add'", LinearLayout.class);
        addView = view;
        view.setOnClickListener(new ValvoBexClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ValvoBexActivity target = this.target;
        // A null target means the bindings are already cleared, so a repeated call fails here
        // before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_layout = null;
        target.scrollView_root = null;
        target.tv_hospital_card_number = null;
        target.lv_hospital_card = null;
        target.layout_add = null;

        ((AdapterView<?>) cardListView).setOnItemClickListener(null);
        ((AdapterView<?>) cardListView).setOnItemLongClickListener(null);
        cardListView = null;

        addView.setOnClickListener(null);
        addView = null;
    }
}
