/*
 * Fills the period and status TextViews of a
 * DoctorSchedulingDetailDateHospitalPeriodAdapter$ViewHolder from required children of source.
 * unbind nulls both fields and the stored holder. Calling unbind again throws
 * IllegalStateException.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class DoctorSchedulingDetailDateHospitalPeriodAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DoctorSchedulingDetailDateHospitalPeriodAdapter$ViewHolder holder;

    @UiThread
    public DoctorSchedulingDetailDateHospitalPeriodAdapter$ViewHolder_ViewBinding(DoctorSchedulingDetailDateHospitalPeriodAdapter$ViewHolder holder, View source) {
        this.holder = holder;
        holder.tv_period = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tv_period'", TextView.class);
        holder.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorSchedulingDetailDateHospitalPeriodAdapter$ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is cleared before its fields, so a repeated unbind fails the check
        // above.
        this.holder = null;

        holder.tv_period = null;
        holder.tv_status = null;
    }
}
