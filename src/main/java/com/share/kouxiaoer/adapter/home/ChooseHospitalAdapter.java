/*
 * Fills each hospital row with its name, area, address and photo, plus a distance shown only when
 * the item has both getWd and getJd values. Rows are reused through the ViewHolder kept in the
 * row's tag. Every bind sets the distance visibility and the row opacity, so a reused row never
 * keeps another hospital's state. Taps on the distance text go to a HospitalLocationClickListener
 * made with this adapter and the position.
 */
package com.share.kouxiaoer.adapter.home;

import app.helper.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;

import java.util.List;

import app.util.TextFormatUtils;

import app.adapter.listener.HospitalLocationClickListener;

/**
 * description: 选择定制机构适配器
 */
public class ChooseHospitalAdapter extends BaseAdapter<Hospital> {

    public ChooseHospitalAdapter(Context context, List<Hospital> hospitals) {
        super(context, hospitals);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493074, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_hospital_name.setText(getItem(position).getName());//定制机构名称
        holder.tv_area.setText(getItem(position).getAreaName());//定制机构区域
        // Both values must pass the TextFormatUtils.isEmpty check; if either fails, the distance
        // is hidden.
        if (!TextFormatUtils.isEmpty(getItem(position).getWd())
                && !TextFormatUtils.isEmpty(getItem(position).getJd())) {
            // The shown text comes from getDistance, but only the two values checked above decide
            // whether it appears.
            holder.tv_distance.setText(TextFormatUtils.formatDistanceDefault(getItem(position).getDistance()));//定制机构距离
            holder.tv_distance.setVisibility(View.VISIBLE);
        } else {
            holder.tv_distance.setVisibility(View.GONE);
        }
        holder.tv_addr.setText(getItem(position).getXxdz());//定制机构地址
        // The photo is loaded into the icon view along with a fixed placeholder resource.
        ImageLoader.loadImageWithPlaceholder(getContext(), getItem(position).getPhoto(),
                2131231005, holder.iv_icon);//定制机构图片

        // The listener is attached even when the distance is hidden, and it is rebuilt per bind so
        // it holds the current position.
        holder.tv_distance.setOnClickListener(new HospitalLocationClickListener(this, position));
        // isLocalEnable only changes opacity: 1 when true, 0.5 when false. Nothing here disables
        // the row.
        if (getItem(position).isLocalEnable()) {
            holder.rlayout_content.setAlpha(1f);//可选
        } else {
            holder.rlayout_content.setAlpha(0.5f);//不可选
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.rlayout_content)
        public RelativeLayout rlayout_content;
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

        public ViewHolder() {}
    }

}
