/*
 * Holds one date row's views: its date-and-week label, its nested hospital list and its divider.
 * Butter Knife assigns each field from the view whose id the annotation names.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;

public class DoctorSchedulingDetailDateAdapter$ViewHolder {
    @BindView(R.id.tv_date_and_week)
    public TextView tv_date_and_week;
    @BindView(R.id.lv_hospital)
    public NotScrollListView lv_hospital;
    @BindView(R.id.view_line)
    public View view_line;
}
