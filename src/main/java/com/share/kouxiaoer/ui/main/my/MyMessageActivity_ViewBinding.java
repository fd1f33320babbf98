/*
 * Binds MyMessageActivity's list view from source and routes its item clicks to a
 * MyMessageItemClickListener. unbind nulls the field and detaches the listener, and it may be
 * called only once.
 */
package com.share.kouxiaoer.ui.main.my;

import app.mine.MyMessageItemClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class MyMessageActivity_ViewBinding implements Unbinder {
    public MyMessageActivity target;

    /**
     * Kept so unbind can remove the item-click listener after the activity field is cleared.
     */
    public View viewLvMessage;

    @UiThread
    public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lv_message, "field 'lv_message' and method 'onItemClick'");
        target.lv_message = Utils.castView(view, R.id.lv_message, "field 'lv_message'", ListView.class);
        viewLvMessage = view;
        ((AdapterView<?>) view).setOnItemClickListener(new MyMessageItemClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMessageActivity target = this.target;
        if (target == null) {
            // Calling unbind twice throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lv_message = null;

        ((AdapterView<?>) viewLvMessage).setOnItemClickListener(null);
        // Releases the stored list view reference.
        viewLvMessage = null;
    }
}
