/*
 * Binds the nested ViewHolder of DoctorSchedulingDetailDateAdapter_V2: the date label, the
 * hospital list and the divider are each looked up by id in source. unbind clears them and the
 * stored holder. Calling it twice throws IllegalStateException, because the check reads the
 * already nulled reference.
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

public class DoctorSchedulingDetailDateAdapter_V2$ViewHolder_ViewBinding implements Unbinder {
    public DoctorSchedulingDetailDateAdapter_V2.ViewHolder holder;

    @UiThread
    public DoctorSchedulingDetailDateAdapter_V2$ViewHolder_ViewBinding(DoctorSchedulingDetailDateAdapter_V2.ViewHolder holder, View source) {
        this.holder = holder;
        holder.tv_date_and_week = Utils.findRequiredViewAsType(source, R.id.tv_date_and_week, "field 'tv_date_and_week'", TextView.class);
        holder.lv_hospital = Utils.findRequiredViewAsType(source, R.id.lv_hospital, "field 'lv_hospital'", NotScrollListView.class);
        // The divider needs no class check, so the untyped required lookup is used. A missing id
        // still throws.
        holder.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorSchedulingDetailDateAdapter_V2.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tv_date_and_week = null;
        holder.lv_hospital = null;
        holder.view_line = null;
    }
}
