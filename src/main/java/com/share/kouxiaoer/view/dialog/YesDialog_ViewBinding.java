/*
 * Binds a YesDialog's annotated view fields to views found by id under a source view, and clears
 * them again on unbind. The constructor fills the seven fields. unbind nulls them and the target,
 * so it can run only once per binding.
 */
package com.share.kouxiaoer.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class YesDialog_ViewBinding implements Unbinder {
    public YesDialog target;

    @UiThread
    public YesDialog_ViewBinding(YesDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the view has another type, so the
        // layout must hold all seven views.
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.layout_yes_1 = Utils.findRequiredViewAsType(source, R.id.layout_yes_1, "field 'layout_yes_1'", LinearLayout.class);
        target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", Button.class);
        target.btnYes_2 = Utils.findRequiredViewAsType(source, R.id.btn_yes_2, "field 'btnYes_2'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YesDialog target = this.target;
        // A second unbind finds the target already null and throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, marking this binding as used up.
        this.target = null;

        target.iv_logo = null;
        target.tv_title = null;
        target.webview = null;
        target.tv_content = null;
        target.layout_yes_1 = null;
        target.btnYes = null;
        target.btnYes_2 = null;
    }
}
