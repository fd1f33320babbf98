/*
 * Supplies list rows for physiotherapy hospitals. getView fills the name, area, address and photo
 * from the item at the position. It shows a formatted distance only when the item has both getWd
 * and getJd values. The holder is kept in the row tag so that recycled rows skip view lookups.
 */
package com.share.kouxiaoer.adapter.home;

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

import app.adapter.listener.PhysiotherapyHospitalNavigateListener;
import app.adapter.listener.PhysiotherapyHospitalNavigateClickListener;

public class PhysiotherapyHospitalAdapter extends BaseAdapter<Hospital> {

    public PhysiotherapyHospitalAdapter(Context context, List<Hospital> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Only a new row is inflated and bound. A reused row supplies its holder from its tag.
            convertView = View.inflate(getContext(), 2131493151, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_hospital_name.setText(getItem(position).getName());
        holder.tv_area.setText(getItem(position).getAreaName());

        // The distance is shown only when both getWd and getJd are non-empty. For example, an item
        // whose getWd is empty gets its distance view set to GONE whatever getDistance returns.
        // Both branches set visibility, so a recycled row cannot keep a stale state.
        if (!TextFormatUtils.isEmpty(getItem(position).getWd())
                && !TextFormatUtils.isEmpty(getItem(position).getJd())) {
            // The raw getDistance value passes through formatDistanceDefault before it is
            // displayed.
            holder.tv_distance.setText(TextFormatUtils.formatDistanceDefault(getItem(position).getDistance()));
            holder.tv_distance.setVisibility(View.VISIBLE);
        } else holder.tv_distance.setVisibility(View.GONE);

        holder.tv_addr.setText(getItem(position).getXxdz());

        // The placeholder resource is given along with the photo, and the image is loaded into the
        // icon view.
        ImageLoader.loadImageWithPlaceholder(getContext(), getItem(position).getPhoto(), 2131231005,
                holder.iv_icon);

        holder.tv_distance.setOnClickListener(new PhysiotherapyHospitalNavigateListener(this, position));
        holder.tv_distance.setOnClickListener(new PhysiotherapyHospitalNavigateClickListener(this, position));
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

        public ViewHolder() {}
    }
}
