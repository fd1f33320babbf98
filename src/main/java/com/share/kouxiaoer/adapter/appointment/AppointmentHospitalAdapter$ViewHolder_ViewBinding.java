/*
 * Connects the five view fields of an AppointmentHospitalAdapter.ViewHolder to children of an
 * inflated hospital row, and later disconnects them. The constructor looks up each child by id
 * inside source and assigns it to the holder. unbind clears the same fields and drops the stored
 * holder, so each binding can be undone only once.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class AppointmentHospitalAdapter$ViewHolder_ViewBinding implements Unbinder {
    public AppointmentHospitalAdapter.ViewHolder holder;

    @UiThread
    public AppointmentHospitalAdapter$ViewHolder_ViewBinding(AppointmentHospitalAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // Each lookup is required: Butter Knife's Utils throws when the id is missing or the view
        // is not of the given class, and the quoted field name labels that error.
        holder.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        holder.tv_hospital_name = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tv_hospital_name'", TextView.class);
        holder.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        holder.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        holder.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointmentHospitalAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The stored reference is cleared before the fields, so a second unbind call fails the
        // null check above instead of repeating silently.
        this.holder = null;

        holder.iv_icon = null;
        holder.tv_hospital_name = null;
        holder.tv_area = null;
        holder.tv_distance = null;
        holder.tv_addr = null;
    }
}
