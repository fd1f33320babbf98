/*
 * Binds the PhotoView from the source view into a ShowBigImageActivity and nulls it on unbind. The
 * lookup throws if the id is missing or the view is not a PhotoView. A second unbind throws,
 * because target is cleared on the first.
 */
package com.share.kouxiaoer.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.photoview.PhotoView;
import com.share.kouxiaoer.R;

public class ShowBigImageActivity_ViewBinding implements Unbinder {

    public ShowBigImageActivity target;

    @UiThread
    public ShowBigImageActivity_ViewBinding(ShowBigImageActivity target, View source) {
        this.target = target;

        target.photo_view = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photo_view'", PhotoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowBigImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photo_view = null;
    }
}
