/*
 * Binds MyOrderActivity's pager, tabs and floating icon from source and attaches a
 * MyOrderClickListener to two clickable views. title_bar_iv_left gets a listener but no activity
 * field. unbind nulls the fields and removes both listeners.
 */
package com.share.kouxiaoer.ui.main.my;

import app.mine.MyOrderClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
    public MyOrderActivity target;

    /**
     * Both clickable views are stored here so unbind can remove their listeners after the activity
     * fields are cleared.
     */
    public View viewIvFloatPatient;
    public View viewTitleBarIvLeft;

    @UiThread
    public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
        this.target = target;

        View view;
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        // The floating icon is both a field and a click source, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.iv_float_patient, "field 'iv_float_patient' and method 'onClick'");
        target.iv_float_patient = Utils.castView(view, R.id.iv_float_patient, "field 'iv_float_patient'", ImageView.class);
        viewIvFloatPatient = view;
        view.setOnClickListener(new MyOrderClickListener(this,target));
        // The title bar's left icon is looked up only for its click, so nothing is assigned to the
        // activity.
        view = Utils.findRequiredView(source, R.id.title_bar_iv_left, "method 'onClick'");
        viewTitleBarIvLeft = view;
        // Each view gets its own listener instance, both tied to this binding and the same
        // activity.
        view.setOnClickListener(new MyOrderClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewpager = null;
        target.tab_layout = null;
        target.iv_float_patient = null;

        // Detaching the listeners before dropping the views stops them from calling back into the
        // activity after unbind.
        viewIvFloatPatient.setOnClickListener(null);
        viewIvFloatPatient = null;
        viewTitleBarIvLeft.setOnClickListener(null);
        viewTitleBarIvLeft = null;
    }
}
