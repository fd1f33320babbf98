/*
 * Holds the doctor-name and start-consultation views of one row, which ButterKnife fills from the
 * two layout ids below.
 */
package com.share.kouxiaoer.adapter.home;

import android.widget.TextView;

import butterknife.BindView;

import com.share.kouxiaoer.R;

public class OnlineConsultationDoctorAdapter$ViewHolder {
    @BindView(R.id.tv_doctor_name)
    public TextView tv_doctor_name;
    @BindView(R.id.tv_start_consultation)
    public TextView tv_start_consultation;
}
