/*
 * Builds each row as a plain TextView in code, reusing a recycled view when it is a TextView. The
 * text is the organisation name plus its hint, and the click handler is given this adapter and the
 * position.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorSchedulingDetailDateHospitalPeriod;

import java.util.List;

import listener.HospitalAppointmentDateSchedulingDoctorHintClickListener;

/**
 * The other hospitals where a doctor sees patients that day: one line each, a tap opens that
 * hospital's appointment screen.
 */
public class HospitalAppointmentDateSchedulingDoctorHintAdapter_V2 extends BaseAdapter<DoctorSchedulingDetailDateHospitalPeriod> {

    public HospitalAppointmentDateSchedulingDoctorHintAdapter_V2(Context context, List<DoctorSchedulingDetailDateHospitalPeriod> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
        tv.setPadding(30, 20, 30, 20);
        String hint = getItem(position).getHint();
        // Example: orgName A with hint B gives "A  B", joined by two spaces; a null hint gives
        // just "A".
        tv.setText(getItem(position).getOrgName() + (hint == null ? "" : "  " + hint));
        // Replaced on every bind, so a reused view reports its current position.
        tv.setOnClickListener(new HospitalAppointmentDateSchedulingDoctorHintClickListener(this, position));
        return tv;
    }
}
