/*
 * Binds the ten TextViews of a project-row holder to views found under a row's root view by
 * resource id, and later releases them. Each lookup fails if its view is missing or is not a
 * TextView, and unbind clears every field once.
 */
package com.share.kouxiaoer.adapter.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class MyAppointmentContentProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets it to null, and that is how a second unbind is detected.
     */
    public MyAppointmentContentProjectAdapter.ViewHolder target;

    /**
     * Must run on the UI thread. source is the inflated row view, so every id below has to exist
     * in that layout, or construction throws before the holder is fully filled.
     */
    @UiThread
    public MyAppointmentContentProjectAdapter$ViewHolder_ViewBinding(MyAppointmentContentProjectAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted description names the field in the exception message if the view cannot be
        // found or cast.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_advice = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'tv_advice'", TextView.class);
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_usable_number = Utils.findRequiredViewAsType(source, R.id.tv_usable_number, "field 'tv_usable_number'", TextView.class);
        target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
        target.tv_usable_hospital = Utils.findRequiredViewAsType(source, R.id.tv_usable_hospital, "field 'tv_usable_hospital'", TextView.class);
        target.tv_usable_datetime = Utils.findRequiredViewAsType(source, R.id.tv_usable_datetime, "field 'tv_usable_datetime'", TextView.class);
        target.tv_usable_date = Utils.findRequiredViewAsType(source, R.id.tv_usable_date, "field 'tv_usable_date'", TextView.class);
        target.tv_appointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tv_appointment'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAppointmentContentProjectAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the row views be collected even while the holder object
        // itself stays reachable.
        target.tv_title = null;
        target.tv_advice = null;
        target.tv_tag = null;
        target.tv_price = null;
        target.tv_usable_number = null;
        target.tv_detail = null;
        target.tv_usable_hospital = null;
        target.tv_usable_datetime = null;
        target.tv_usable_date = null;
        target.tv_appointment = null;
    }
}
