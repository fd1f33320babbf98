/*
 * Binds the container, check mark and logo views of a pay-logo row holder to an inflated view, and
 * clears them on unbind. Each view is looked up by id and type, and the lookup fails if one is
 * missing. unbind can run only once, because the first call nulls the target.
 */
package com.share.kouxiaoer.adapter.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ChoosePayTypeAdapter2$ViewHolder_ViewBinding implements Unbinder {
    public ChoosePayTypeAdapter2$ViewHolder target;

    @UiThread
    public ChoosePayTypeAdapter2$ViewHolder_ViewBinding(ChoosePayTypeAdapter2$ViewHolder target, View source) {
        this.target = target;

        target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
        target.iv_checked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'iv_checked'", ImageView.class);
        target.iv_pay_logo = Utils.findRequiredViewAsType(source, R.id.iv_pay_logo, "field 'iv_pay_logo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoosePayTypeAdapter2$ViewHolder target = this.target;
        // A repeat unbind finds the target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_content = null;
        target.iv_checked = null;
        target.iv_pay_logo = null;
    }
}
