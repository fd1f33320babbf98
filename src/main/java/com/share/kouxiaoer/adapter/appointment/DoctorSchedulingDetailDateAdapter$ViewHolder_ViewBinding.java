/*
 * Assigns the three fields of a DoctorSchedulingDetailDateAdapter$ViewHolder from required
 * children of source, and clears them again in unbind. The holder reference is kept only between
 * these two calls. A repeated unbind throws IllegalStateException.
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

public class DoctorSchedulingDetailDateAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DoctorSchedulingDetailDateAdapter$ViewHolder holder;

    @UiThread
    public DoctorSchedulingDetailDateAdapter$ViewHolder_ViewBinding(DoctorSchedulingDetailDateAdapter$ViewHolder holder, View source) {
        this.holder = holder;
        holder.tv_date_and_week = Utils.findRequiredViewAsType(source, R.id.tv_date_and_week, "field 'tv_date_and_week'", TextView.class);
        holder.lv_hospital = Utils.findRequiredViewAsType(source, R.id.lv_hospital, "field 'lv_hospital'", NotScrollListView.class);
        // findRequiredView does no type cast here, since view_line is declared as a plain View.
        holder.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorSchedulingDetailDateAdapter$ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the reference first turns any later unbind into the "already cleared" error.
        this.holder = null;

        holder.tv_date_and_week = null;
        holder.lv_hospital = null;
        holder.view_line = null;
    }
}
