/*
 * Binds the nested ViewHolder of DoctorSchedulingDetailDateHospitalAdapter_v2: its hospital name
 * label and its period list are looked up by id in source. unbind nulls both fields and the stored
 * holder, so a repeated call throws IllegalStateException.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;

public class DoctorSchedulingDetailDateHospitalAdapter_v2$ViewHolder_ViewBinding implements Unbinder {
    public DoctorSchedulingDetailDateHospitalAdapter_v2.ViewHolder holder;

    @UiThread
    public DoctorSchedulingDetailDateHospitalAdapter_v2$ViewHolder_ViewBinding(DoctorSchedulingDetailDateHospitalAdapter_v2.ViewHolder holder, View source) {
        this.holder = holder;
        holder.tv_hospital_name = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tv_hospital_name'", TextView.class);
        // The period list must be a NotScrollListView. A view of another class, or a missing id,
        // makes the lookup throw.
        holder.lv_doctor_period = Utils.findRequiredViewAsType(source, R.id.lv_doctor_period, "field 'lv_doctor_period'", NotScrollListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorSchedulingDetailDateHospitalAdapter_v2.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tv_hospital_name = null;
        holder.lv_doctor_period = null;
    }
}
