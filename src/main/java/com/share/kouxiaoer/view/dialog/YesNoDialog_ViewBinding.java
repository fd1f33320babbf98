/*
 * Fills a YesNoDialog's five view fields from views found by id under a source view, and nulls
 * them on unbind, which may run only once.
 */
package com.share.kouxiaoer.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class YesNoDialog_ViewBinding implements Unbinder {
    public YesNoDialog target;

    @UiThread
    public YesNoDialog_ViewBinding(YesNoDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so all five views
        // must be in the layout.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.btnNo = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btnNo'", Button.class);
        target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YesNoDialog target = this.target;
        // A repeated unbind sees the target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.webview = null;
        target.tv_content = null;
        target.btnNo = null;
        target.btnYes = null;
    }
}
