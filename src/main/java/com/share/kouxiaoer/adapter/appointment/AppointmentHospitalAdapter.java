/*
 * Shows Hospital items as list rows with name, area, distance, detailed address and photo. getView
 * reuses a recycled row when one is offered. Otherwise it inflates a layout, binds a ViewHolder to
 * it through Butter Knife and stores the holder as the row's tag. In both cases it then fills the
 * holder's views from the item at the given position.
 */
package com.share.kouxiaoer.adapter.appointment;

import app.helper.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;

import java.util.List;

import app.util.TextFormatUtils;

import listener.HospitalItemClickListener;

public class AppointmentHospitalAdapter extends BaseAdapter<Hospital>{

    public AppointmentHospitalAdapter(Context context, List<Hospital> list) {
        super(context, list);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A null convertView means no recycled row is available. The holder is built once per
        // inflated row and kept in the tag, so reused rows skip the view lookups.
        if (convertView == null) {
            convertView = View.inflate(this.getContext(), 2131493053, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_hospital_name.setText(getItem(position).getName());
        holder.tv_area.setText(getItem(position).getAreaName());

        // The distance is shown only when both getWd and getJd are non-empty. Otherwise it is set
        // to GONE and takes no space. Both branches set visibility, because a recycled row keeps
        // whatever state its previous position left.
        if (!TextFormatUtils.isEmpty((CharSequence) getItem(position).getWd()) && !TextFormatUtils.isEmpty((CharSequence) getItem(position).getJd())) {
            holder.tv_distance.setText(TextFormatUtils.formatDistanceDefault(getItem(position).getDistance()));
            holder.tv_distance.setVisibility(View.VISIBLE);
        } else {
            holder.tv_distance.setVisibility(View.GONE);
        }

        holder.tv_addr.setText(getItem(position).getXxdz());

        ImageLoader.loadImageWithPlaceholder(getContext(), getItem(position).getPhoto(), 2131231005, holder.iv_icon);

        // A new listener holding this adapter and the current position is attached on every call.
        // It replaces the one a recycled row kept from its earlier position.
        holder.tv_distance.setOnClickListener(new HospitalItemClickListener(this, position));

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView iv_icon;
        @BindView(R.id.tv_hospital_name)
        public TextView tv_hospital_name;
        @BindView(R.id.tv_area)
        public TextView tv_area;
        @BindView(R.id.tv_distance)
        public TextView tv_distance;
        @BindView(R.id.tv_addr)
        public TextView tv_addr;

    }
}
