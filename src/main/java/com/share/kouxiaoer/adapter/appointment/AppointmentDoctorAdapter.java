/*
 * Fills one row per AppointmentDoctor: the photo goes to ImageLoader for iv_head, and the name and
 * honour title are set as text. The row's click goes to a DoctorItemClickListener built from this
 * adapter and the position.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.appointment.AppointmentDoctor;

import java.util.List;

import app.helper.ImageLoader;
import listener.DoctorItemClickListener;

/**
 * Doctors of the appointment page: photo, name and title; a row opens the doctor's schedule.
 */
public class AppointmentDoctorAdapter extends BaseAdapter<AppointmentDoctor> {

    public AppointmentDoctorAdapter(Context context, List<AppointmentDoctor> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated; a recycled row is refilled in full below.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_appointment_doctor, null);
        }
        AppointmentDoctor doctor = getItem(position);
        ImageLoader.loadImage(mContext, doctor.getPhoto(), (ImageView) convertView.findViewById(R.id.iv_head));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(doctor.getDoctorName());
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(doctor.getHonorTitle());
        // A new listener is set on every bind, so a recycled row reports its current position
        // rather than the one it was first built for.
        convertView.setOnClickListener(new DoctorItemClickListener(this, position));
        return convertView;
    }
}
