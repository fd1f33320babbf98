/*
 * Fills the name label and the NotScrollGridView of a
 * DoctorSchedulingDetailDateHospitalAdapter$ViewHolder from required children of source. unbind
 * nulls both fields and the stored holder. A second call throws IllegalStateException.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.NotScrollGridView;
import com.share.kouxiaoer.R;

public class DoctorSchedulingDetailDateHospitalAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DoctorSchedulingDetailDateHospitalAdapter$ViewHolder holder;

    @UiThread
    public DoctorSchedulingDetailDateHospitalAdapter$ViewHolder_ViewBinding(DoctorSchedulingDetailDateHospitalAdapter$ViewHolder holder, View source) {
        this.holder = holder;
        holder.tv_hospital_name = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tv_hospital_name'", TextView.class);
        // The grid must be a NotScrollGridView. A view of another class under this id makes the
        // lookup throw.
        holder.gv_period = Utils.findRequiredViewAsType(source, R.id.gv_period, "field 'gv_period'", NotScrollGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorSchedulingDetailDateHospitalAdapter$ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored holder first is what lets the null check catch repeated unbind
        // calls.
        this.holder = null;

        holder.tv_hospital_name = null;
        holder.gv_period = null;
    }
}
