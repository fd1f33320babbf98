/*
 * Binds the patient-row holder's four views (name, number, expand arrow and nested project list)
 * by resource id. unbind clears them again and throws if it is called twice.
 */
package com.share.kouxiaoer.adapter.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;

public class MyAppointmentWaitAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MyAppointmentWaitAdapter.ViewHolder target;

    /**
     * Each lookup throws if the id is absent from source or the view is not of the requested
     * class, so the row layout must contain all four.
     */
    @UiThread
    public MyAppointmentWaitAdapter$ViewHolder_ViewBinding(MyAppointmentWaitAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.iv_arrow_up_or_down = Utils.findRequiredViewAsType(source, R.id.iv_arrow_up_or_down, "field 'iv_arrow_up_or_down'", ImageView.class);
        target.lv_project = Utils.findRequiredViewAsType(source, R.id.lv_project, "field 'lv_project'", NotScrollListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAppointmentWaitAdapter.ViewHolder target = this.target;
        // target doubles as the bound flag: null means the bindings were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_patient_name = null;
        target.tv_number = null;
        target.iv_arrow_up_or_down = null;
        target.lv_project = null;
    }
}
