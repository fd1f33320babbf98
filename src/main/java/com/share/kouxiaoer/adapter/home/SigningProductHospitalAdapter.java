/*
 * Lists hospitals as selectable cards in a RecyclerView. Each bind styles the card from the
 * hospital's local checked flag. When dimUnchecked was passed as true to the constructor,
 * unchecked cards also get a muted text color. Clicks go to a HospitalSigningClickListener built
 * with this adapter and the row position, and setListener and the static accessors expose the
 * callback and the dim flag.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.v4.content.res.ResourcesCompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseRecyclerViewAdapter;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;

import java.util.List;

import app.adapter.listener.HospitalSigningClickListener;

public class SigningProductHospitalAdapter extends BaseRecyclerViewAdapter<Hospital> {
    public OnItemClickListener listener;
    public boolean dimUnchecked = false;

    public SigningProductHospitalAdapter(Context context, List<Hospital> list, boolean dimUnchecked) {
        super(context, list);
        this.dimUnchecked = dimUnchecked;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the item the parent's layout
        // params without adding it to the parent yet.
        @SuppressLint("InflateParams") View itemView = LayoutInflater.from(getContext()).inflate(2131493166, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder h = (ViewHolder) holder;
        // Both branches set the text color, background and check mark visibility, so a recycled
        // holder keeps nothing from the hospital it showed before.
        if (h != null) {
            h.tv_hospital_name.setText(getData().get(position).getName());
            if (getData().get(position).isLocalChecked()) {
                h.tv_hospital_name.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099746, null));
                @SuppressLint("ResourceAsColor") int backgroud = 2131231006;
                h.flyout_content.setBackgroundResource(backgroud);
                h.iv_checked.setVisibility(View.VISIBLE);
            } else {
                h.tv_hospital_name.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099733, null));
                @SuppressLint("ResourceAsColor") int backgroud = 2131230993;
                h.flyout_content.setBackgroundResource(backgroud);
                h.iv_checked.setVisibility(View.GONE);
                // The dim color replaces the unchecked color set just above. For example, with
                // dimUnchecked true an unchecked card ends with color 2131099741, while a checked
                // card is unaffected.
                if (dimUnchecked) {
                    h.tv_hospital_name.setTextColor(getContext().getResources().getColor(2131099741));
                }
            }

            // A new click listener replaces the old one on each bind, so the position it was given
            // matches this row.
            h.flyout_content.setOnClickListener(new HospitalSigningClickListener(this,position));
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * @param position 条目ID
         */
        void onItemClick(int position);
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.flyout_content)
        public FrameLayout flyout_content;
        @BindView(R.id.tv_hospital_name)
        public TextView tv_hospital_name;
        @BindView(R.id.iv_checked)
        public ImageView iv_checked;

        /**
         * Binding in the constructor fills the three view fields before onBindViewHolder first
         * uses them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    // Accessors for the split-out listeners.
    public static OnItemClickListener getListener(SigningProductHospitalAdapter a) { return a.listener; }
    public static boolean isDimUnchecked(SigningProductHospitalAdapter a) { return a.dimUnchecked; }
}
