/*
 * Shows OnlineConsultationFamousDoctor entries as avatar-and-name cells;
 * OnlineConsultationAdapterV2 uses it for its famous-doctor grid. getView reuses or inflates a
 * cell, hides the check mark, then draws either a fixed "more" cell or the doctor's photo with its
 * check state, and colours the name by online status. Avatar clicks go to an
 * OnlineConsultationFamousDoctorItemClickListener built with this adapter and the position, and
 * getListener gives code outside the class read access to the ItemListener.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.v4.content.res.ResourcesCompat;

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
import com.share.kouxiaoer.entity.resp.main.home.OnlineConsultationFamousDoctor;

import java.util.List;

import app.adapter.listener.OnlineConsultationFamousDoctorItemClickListener;

public class OnlineConsultationFamousDoctorAdapter extends BaseAdapter<OnlineConsultationFamousDoctor> {
    /**
     * This is null until setListener runs; OnlineConsultationAdapterV2 sets it only after handing
     * this adapter to its grid.
     */
    public ItemListener listener;

    static class ViewHolder {
        @BindView(R.id.iv_head)
        public ImageView iv_head;
        @BindView(R.id.iv_checked)
        public ImageView iv_checked;
        @BindView(R.id.tv_doctor_name)
        public TextView tv_doctor_name;

        public ViewHolder() {}
    }

    public OnlineConsultationFamousDoctorAdapter(Context context, List<OnlineConsultationFamousDoctor> data) {
        super(context, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder holder;
        // A cell is inflated and bound only when there is no view to recycle; otherwise the holder
        // in the tag is reused, so each view state below must be set on every call.
        if (convertView == null) {
            view = View.inflate(getContext(), 2131493146, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // The mark is reset first because a recycled cell may still show another doctor's mark;
        // only a checked item that is not the more entry turns it back on.
        holder.iv_checked.setVisibility(View.GONE);

        // The more entry gets a fixed background and image and never shows the check mark, but its
        // name text and colour are still set below from the same item.
        if (getItem(position).isLocalMore()) {
            holder.iv_head.setBackgroundResource(2131099871);
            holder.iv_head.setImageResource(2131624079);
        } else {
            holder.iv_head.setBackgroundResource(2131230822);
            ImageLoader.loadImage(getContext(), getItem(position).getHeadPhoto(), 2131624090, true, true, holder.iv_head);
            if (getItem(position).isLocalChecked()) {
                holder.iv_checked.setVisibility(View.VISIBLE);
            }
        }

        holder.tv_doctor_name.setText(getItem(position).getDoctorName());
        // Both branches set a colour, so a recycled cell never keeps the previous doctor's online
        // colour.
        if (getItem(position).isOnline()) {
            holder.tv_doctor_name.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099746, null));
        } else {
            holder.tv_doctor_name.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099742, null));
        }

        // A new listener on each bind replaces the old one, so a click reports this position
        // rather than the one the cell last showed.
        holder.iv_head.setOnClickListener(new OnlineConsultationFamousDoctorItemClickListener(this, position));

        return view;
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public interface ItemListener {
        void onCheckChanged(int position, boolean check);

        void onHeadClick(int position);
    }

    // Accessors for the split-out listeners.
    public static ItemListener getListener(OnlineConsultationFamousDoctorAdapter a) { return a.listener; }
}
