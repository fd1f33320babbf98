/*
 * Fills the seven view fields of a MyFragment.ViewHolder from a source view and clears them again
 * on unbind. Every id must be present in source. No listeners are attached, so unbinding only
 * nulls fields, and it may happen once.
 */
package com.share.kouxiaoer.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class MyFragment$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being filled; set to null on unbind, after which a second unbind throws.
     */
    public MyFragment.ViewHolder target;

    @UiThread
    public MyFragment$ViewHolder_ViewBinding(MyFragment.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the named
        // class.
        target.rlayout_content = Utils.findRequiredViewAsType(source, R.id.rlayout_content, "field 'rlayout_content'", RelativeLayout.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.iv_member_code = Utils.findRequiredViewAsType(source, R.id.iv_member_code, "field 'iv_member_code'", ImageView.class);
        target.iv_label = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'iv_label'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment.ViewHolder target = this.target;
        // A second unbind ends here with an exception, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the holder's fields releases its references to the row's views.
        target.rlayout_content = null;
        target.iv_head = null;
        target.tv_name = null;
        target.tv_sex = null;
        target.tv_age = null;
        target.iv_member_code = null;
        target.iv_label = null;
    }
}
