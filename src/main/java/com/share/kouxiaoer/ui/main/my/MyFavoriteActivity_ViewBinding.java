/*
 * Binds MyFavoriteActivity's views for Butter Knife. The constructor looks up the three required
 * views from source, assigns them to the activity's fields, and routes list item clicks to a
 * FavoriteItemClickListener. unbind clears all of this once.
 */
package com.share.kouxiaoer.ui.main.my;

import app.mine.FavoriteItemClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;

public class MyFavoriteActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; set to null by unbind to mark the bindings as cleared.
     */
    public MyFavoriteActivity target;

    /**
     * Kept separately so unbind can detach the item-click listener after the activity fields are
     * nulled.
     */
    public View viewLvContent;

    @UiThread
    public MyFavoriteActivity_ViewBinding(final MyFavoriteActivity target, View source) {
        this.target = target;

        View view;
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        // The description string is used in the error thrown when the id is missing from source.
        view = Utils.findRequiredView(source, R.id.lv_content, "field 'lv_content' and method 'onItemClick'");
        target.lv_content = Utils.castView(view, R.id.lv_content, "field 'lv_content'", ListView.class);
        viewLvContent = view;
        ((AdapterView<?>) view).setOnItemClickListener(new FavoriteItemClickListener(this, target));
        target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFavoriteActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refresh_layout = null;
        target.lv_content = null;
        target.layout_empty = null;

        ((AdapterView<?>) viewLvContent).setOnItemClickListener(null);
        // Dropping the stored view ends this binding's last reference to the list.
        viewLvContent = null;
    }
}
