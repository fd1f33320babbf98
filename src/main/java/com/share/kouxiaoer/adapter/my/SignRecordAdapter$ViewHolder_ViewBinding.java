/*
 * Fills and clears the three view fields of SignRecordAdapter.ViewHolder. The constructor finds
 * each view by id in a newly inflated row and casts it, and unbind drops the holder and then each
 * view reference.
 */
package com.share.kouxiaoer.adapter.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class SignRecordAdapter$ViewHolder_ViewBinding implements Unbinder {

    public SignRecordAdapter.ViewHolder holder;

    @UiThread
    public SignRecordAdapter$ViewHolder_ViewBinding(SignRecordAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // Each id must exist in the sign record row with the declared view type, or
        // findRequiredViewAsType throws an exception naming the field.
        holder.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        holder.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        holder.tv_deduction_record = Utils.findRequiredViewAsType(source, R.id.tv_deduction_record, "field 'tv_deduction_record'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is nulled before the views, so a second unbind throws.
        SignRecordAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tv_title = null;
        holder.tv_time = null;
        holder.tv_deduction_record = null;
    }

}
