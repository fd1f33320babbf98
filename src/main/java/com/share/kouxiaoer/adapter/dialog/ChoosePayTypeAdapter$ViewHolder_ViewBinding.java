/*
 * Binds the eight views of a pay-method row holder to an inflated row view and clears them on
 * unbind. Each view is looked up by id and cast to its type, and a missing or mismatched view
 * makes the lookup fail. unbind works once: it nulls the stored target and every view field. A
 * second call finds the target already null.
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

public class ChoosePayTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ChoosePayTypeAdapter.ViewHolder target;

    @UiThread
    public ChoosePayTypeAdapter$ViewHolder_ViewBinding(ChoosePayTypeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_tuijian_hint = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_hint, "field 'tv_tuijian_hint'", TextView.class);
        target.iv_tuijian = Utils.findRequiredViewAsType(source, R.id.iv_tuijian, "field 'iv_tuijian'", ImageView.class);
        target.iv_checked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'iv_checked'", ImageView.class);
        target.tv_to_buy = Utils.findRequiredViewAsType(source, R.id.tv_to_buy, "field 'tv_to_buy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoosePayTypeAdapter.ViewHolder target = this.target;
        // A cleared target shows that unbind already ran, and the call throws rather than touching
        // the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_content = null;
        target.iv_icon = null;
        target.tv_title = null;
        target.tv_number = null;
        target.tv_tuijian_hint = null;
        target.iv_tuijian = null;
        target.iv_checked = null;
        target.tv_to_buy = null;
    }
}
