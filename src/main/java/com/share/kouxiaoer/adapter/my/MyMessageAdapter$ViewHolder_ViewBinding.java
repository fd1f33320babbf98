/*
 * Binds the five TextViews of a message-row holder (time, title, status, content and see-detail
 * link) by resource id, and releases them in unbind.
 */
package com.share.kouxiaoer.adapter.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class MyMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MyMessageAdapter.ViewHolder target;

    /**
     * Every id must be present in source as a TextView. If one is not, the lookup throws and the
     * holder is left only partly filled.
     */
    @UiThread
    public MyMessageAdapter$ViewHolder_ViewBinding(MyMessageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_see_detail = Utils.findRequiredViewAsType(source, R.id.tv_see_detail, "field 'tv_see_detail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMessageAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_time = null;
        target.tv_title = null;
        target.tv_status = null;
        target.tv_content = null;
        target.tv_see_detail = null;
    }
}
