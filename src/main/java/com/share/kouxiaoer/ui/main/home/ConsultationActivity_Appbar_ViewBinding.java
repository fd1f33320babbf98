/*
 * Looks up the app bar, pager and tab layout of ConsultationActivity_Appbar in the inflated view
 * and assigns them to its fields, without installing any listeners. unbind nulls the same three
 * fields.
 */
package com.share.kouxiaoer.ui.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ConsultationActivity_Appbar_ViewBinding implements Unbinder {
    public ConsultationActivity_Appbar target;

    @UiThread
    public ConsultationActivity_Appbar_ViewBinding(ConsultationActivity_Appbar target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsultationActivity_Appbar target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBarLayout = null;
        target.viewpager = null;
        target.tab_layout = null;
    }
}
