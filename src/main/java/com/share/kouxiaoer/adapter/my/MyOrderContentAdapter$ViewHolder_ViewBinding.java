/*
 * Fills and clears the eight view fields of MyOrderContentAdapter.ViewHolder. The constructor
 * finds each view by id inside the inflated row and casts it to the field's type. unbind later
 * drops every reference, so the holder no longer keeps the row's views. Binding happens once per
 * newly inflated row, when the adapter's getView calls ButterKnife.bind.
 */
package com.share.kouxiaoer.adapter.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class MyOrderContentAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder being bound. It is set in the constructor and nulled by unbind, which is how a
     * second unbind is detected.
     */
    public MyOrderContentAdapter.ViewHolder holder;

    @UiThread
    public MyOrderContentAdapter$ViewHolder_ViewBinding(MyOrderContentAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the row layout or the view has another type, so the layout must contain every id listed
        // here.
        holder.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
        holder.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        holder.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
        holder.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
        holder.tv_type_name_tag = Utils.findRequiredViewAsType(source, R.id.tv_type_name_tag, "field 'tv_type_name_tag'", TextView.class);
        holder.tv_start_date_time = Utils.findRequiredViewAsType(source, R.id.tv_start_date_time, "field 'tv_start_date_time'", TextView.class);
        holder.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        holder.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is read into a local first so the field can be cleared before the views are,
        // and a repeated call throws instead of clearing twice.
        MyOrderContentAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.layout_content = null;
        holder.tv_time = null;
        holder.tv_patient_name = null;
        holder.tv_type_name = null;
        holder.tv_type_name_tag = null;
        holder.tv_start_date_time = null;
        holder.tv_amount = null;
        holder.tv_status = null;
    }

}
