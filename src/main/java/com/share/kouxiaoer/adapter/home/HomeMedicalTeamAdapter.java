/*
 * Fills a grid cell from one HomeMedicalTeam entry: head picture, doctor name and duty. A cell is
 * inflated once and then reused. Each bind rewrites the image request and both texts, so a
 * recycled cell always shows the doctor at its current position. It uses the same view ids as the
 * headline rows but its own layout.
 */
package com.share.kouxiaoer.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.home.HomeMedicalTeam;

import java.util.List;

import app.helper.ImageLoader;

/**
 * Grid adapter for the home medical team: each cell shows a doctor's picture, name and duty.
 */
public class HomeMedicalTeamAdapter extends BaseAdapter<HomeMedicalTeam> {

    public HomeMedicalTeamAdapter(Context context, List<HomeMedicalTeam> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_home_medical_team, null);
        }
        HomeMedicalTeam doctor = getItem(position);
        // Each bind requests the head picture again, so a reused cell never keeps the previous
        // doctor's image request.
        ImageLoader.loadImage(mContext, doctor.getHeadPicture(), (ImageView) convertView.findViewById(R.id.iv_icon));
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(doctor.getDoctorName());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(doctor.getDuty());
        return convertView;
    }
}
