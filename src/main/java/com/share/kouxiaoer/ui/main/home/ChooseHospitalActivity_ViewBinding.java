/*
 * Binds ChooseHospitalActivity's layout and list fields from the inflated root view and installs
 * the item-click listener on the list. unbind clears those fields and the listener, and may run
 * only once per binding.
 */
package com.share.kouxiaoer.ui.main.home;

import app.home.presenter.ChooseHospitalItemClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class ChooseHospitalActivity_ViewBinding implements Unbinder {
    public ChooseHospitalActivity target;

    /**
     * Kept so unbind can remove the click listener from the same list view.
     */
    public View hospitalListView;

    @UiThread
    public ChooseHospitalActivity_ViewBinding(ChooseHospitalActivity target, View source) {
        this.target = target;

        target.layout_hospital = Utils.findRequiredViewAsType(source, R.id.layout_hospital, "field 'layout_hospital'", LinearLayout.class);
        // findRequiredView throws an exception quoting this description if the id is absent, so
        // the layout must contain lv_hospital.
        View view = Utils.findRequiredView(source, R.id.lv_hospital, "field 'lv_hospital' and method 'onItemClick'");
        target.lv_hospital = Utils.castView(view, R.id.lv_hospital, "field 'lv_hospital'", ListView.class);
        // The raw view is stored before the listener is set, so unbind can later detach that
        // listener from it. The listener is built with both this binding and the activity.
        hospitalListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new ChooseHospitalItemClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseHospitalActivity target = this.target;
        // A second unbind call throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_hospital = null;
        target.lv_hospital = null;

        ((AdapterView<?>) hospitalListView).setOnItemClickListener(null);
        hospitalListView = null;
    }
}
