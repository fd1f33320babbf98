/*
 * Binds the sign-record screen's views into the activity's public fields and attaches the list's
 * item click listener. unbind clears them and can run only once.
 */
package com.share.kouxiaoer.ui.main.my;

import app.mine.SignRecordItemClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class SignRecordActivity_ViewBinding implements Unbinder {

    public SignRecordActivity target;
    public View listView;

    @UiThread
    public SignRecordActivity_ViewBinding(final SignRecordActivity target, View source) {
        this.target = target;

        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.lv_content, "field 'lv_content' and method 'onItemClick'");
        target.lv_content = Utils.castView(view, R.id.lv_content, "field 'lv_content'", ListView.class);
        // The list view is kept in listView so that unbind can detach its item listener after the
        // activity fields are cleared.
        listView = view;
        ((AdapterView<?>) listView).setOnItemClickListener(new SignRecordItemClickListener(this, target));
        target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignRecordActivity target = this.target;
        // The first unbind sets target to null, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared first; the item listener is then detached through the
        // kept listView reference.
        target.tv_status = null;
        target.lv_content = null;
        target.layout_empty = null;
        target.tv_empty = null;

        ((AdapterView<?>) listView).setOnItemClickListener(null);
        listView = null;
    }

}
