/*
 * Binds the six views of a selection row holder to an inflated row view and clears them on unbind.
 * Each view is looked up by id and type, and a missing or mismatched view makes the lookup fail.
 * After the first unbind the target is null and the holder's view fields are cleared.
 */
package com.share.kouxiaoer.adapter.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ChoosePatientAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ChoosePatientAdapter.ViewHolder target;

    @UiThread
    public ChoosePatientAdapter$ViewHolder_ViewBinding(ChoosePatientAdapter.ViewHolder target, View source) {
        this.target = target;

        target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
        target.iv_checked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'iv_checked'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoosePatientAdapter.ViewHolder target = this.target;
        // The null target marks bindings that were already cleared, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_content = null;
        target.iv_checked = null;
        target.tv_name = null;
        target.tv_sex = null;
        target.tv_age = null;
        target.tv_add = null;
    }
}
