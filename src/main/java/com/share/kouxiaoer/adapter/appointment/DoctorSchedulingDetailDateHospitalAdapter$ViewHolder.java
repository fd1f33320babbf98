/*
 * Holds one hospital row's name label and its period grid. Butter Knife assigns both fields from
 * the views with the annotated ids.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.widget.TextView;

import butterknife.BindView;

import com.peldevex.lib_common.view.NotScrollGridView;
import com.share.kouxiaoer.R;

public class DoctorSchedulingDetailDateHospitalAdapter$ViewHolder {
    @BindView(R.id.tv_hospital_name)
    public TextView tv_hospital_name;
    @BindView(R.id.gv_period)
    public NotScrollGridView gv_period;
}
