/*
 * Binds the nested ViewHolder of DoctorSchedulingDetailDateHospitalPeriodAdapter_V2: its period
 * label and its operation button are looked up by id in source. unbind nulls both fields and the
 * stored holder. A repeated call throws IllegalStateException.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class DoctorSchedulingDetailDateHospitalPeriodAdapter_V2$ViewHolder_ViewBinding implements Unbinder {
    public DoctorSchedulingDetailDateHospitalPeriodAdapter_V2.ViewHolder holder;

    @UiThread
    public DoctorSchedulingDetailDateHospitalPeriodAdapter_V2$ViewHolder_ViewBinding(DoctorSchedulingDetailDateHospitalPeriodAdapter_V2.ViewHolder holder, View source) {
        this.holder = holder;
        holder.tv_period = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tv_period'", TextView.class);
        // tv_operation must be a TextView. A missing id or another view class makes the lookup
        // throw.
        holder.tv_operation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tv_operation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorSchedulingDetailDateHospitalPeriodAdapter_V2.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tv_period = null;
        holder.tv_operation = null;
    }
}
