/*
 * Assigns ConsultationActivity's pager and tab layout from the inflated view and nulls them again
 * in unbind, which may run only once.
 */
package com.share.kouxiaoer.ui.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ConsultationActivity_ViewBinding implements Unbinder {
    public ConsultationActivity target;

    @UiThread
    public ConsultationActivity_ViewBinding(ConsultationActivity target, View source) {
        this.target = target;

        // Both lookups fail with an exception naming the field if the layout lacks the id or holds
        // another view type.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsultationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.tab_layout = null;
    }
}
