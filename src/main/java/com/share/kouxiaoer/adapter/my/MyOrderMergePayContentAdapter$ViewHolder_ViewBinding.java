/*
 * Fills and clears the nine view fields of MyOrderMergePayContentAdapter.ViewHolder, including the
 * check image that the plain order row lacks. The constructor finds each view by id in the
 * inflated row and casts it to the declared type. unbind drops the holder and then every view
 * reference. Binding runs once per newly inflated row, when the adapter's getView calls
 * ButterKnife.bind.
 */
package com.share.kouxiaoer.adapter.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class MyOrderMergePayContentAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    public MyOrderMergePayContentAdapter.ViewHolder holder;

    @UiThread
    public MyOrderMergePayContentAdapter$ViewHolder_ViewBinding(MyOrderMergePayContentAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
        // A missing id or a view of another type makes findRequiredViewAsType throw with the field
        // name in the message. The merge-pay row layout must therefore define the check image as
        // well as the shared order ids.
        holder.iv_checked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'iv_checked'", ImageView.class);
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
        // The local copy lets the field be nulled first, so a second unbind throws instead of
        // running again.
        MyOrderMergePayContentAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.layout_content = null;
        holder.iv_checked = null;
        holder.tv_time = null;
        holder.tv_patient_name = null;
        holder.tv_type_name = null;
        holder.tv_type_name_tag = null;
        holder.tv_start_date_time = null;
        holder.tv_amount = null;
        holder.tv_status = null;
    }

}
