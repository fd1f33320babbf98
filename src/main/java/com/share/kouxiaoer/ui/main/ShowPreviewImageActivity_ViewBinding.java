/*
 * Binds the xbanner_photo XBanner from the source view into a ShowPreviewImageActivity and clears
 * it on unbind. The lookup throws when the id is absent or the view has another type. unbind
 * throws if called again after target has been set to null.
 */
package com.share.kouxiaoer.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;
import com.stx.xhb.xbanner.XBanner;

public class ShowPreviewImageActivity_ViewBinding implements Unbinder {

    public ShowPreviewImageActivity target;

    @UiThread
    public ShowPreviewImageActivity_ViewBinding(ShowPreviewImageActivity target, View source) {
        this.target = target;

        target.xbanner_photo = Utils.findRequiredViewAsType(source, R.id.xbanner_photo, "field 'xbanner_photo'", XBanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowPreviewImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xbanner_photo = null;
    }
}
