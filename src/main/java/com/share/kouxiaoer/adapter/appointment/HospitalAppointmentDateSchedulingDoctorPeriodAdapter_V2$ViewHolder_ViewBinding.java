/*
 * Binds the two text views of a period row holder to an inflated row view and later clears them.
 * The constructor looks each view up by id and assigns it to the holder, and the lookup fails if a
 * view is missing or has the wrong type. unbind may run only once: it drops the holder link and
 * both view references.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.share.kouxiaoer.R;

public class HospitalAppointmentDateSchedulingDoctorPeriodAdapter_V2$ViewHolder_ViewBinding implements Unbinder {
    public HospitalAppointmentDateSchedulingDoctorPeriodAdapter_V2.ViewHolder target;

    @UiThread
    public HospitalAppointmentDateSchedulingDoctorPeriodAdapter_V2$ViewHolder_ViewBinding(HospitalAppointmentDateSchedulingDoctorPeriodAdapter_V2.ViewHolder target, View source) {
        this.target = target;

        target.tv_period = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tv_period'", TextView.class);
        target.tv_operation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tv_operation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HospitalAppointmentDateSchedulingDoctorPeriodAdapter_V2.ViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_period = null;
        target.tv_operation = null;
    }
}
