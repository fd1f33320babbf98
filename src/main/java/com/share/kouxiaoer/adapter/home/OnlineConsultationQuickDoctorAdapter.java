/*
 * Supplies selectable quick-doctor rows that show a head image, a checked mark and a name. getView
 * recovers or creates the holder from the row tag. It then resets and re-derives every visual
 * state from the item: the head comes from isLocalUnspecified, the mark from isLocalChecked and
 * the name color from isOnline. A click listener on the head carries the position, and the
 * adapter's listener is set through setListener and read back through the static getListener.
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
import com.share.kouxiaoer.entity.resp.main.home.RemoteConsultationQuickDoctor;

import java.util.List;

import app.adapter.listener.OnlineConsultationQuickDoctorClickListener;

public class OnlineConsultationQuickDoctorAdapter extends BaseAdapter<RemoteConsultationQuickDoctor> {

    /**
     * Null until setListener is called.
     */
    public DoctorCheckListener listener;

    public OnlineConsultationQuickDoctorAdapter(Context context, List<RemoteConsultationQuickDoctor> list) {
        super(context, list);
    }

    public static DoctorCheckListener getListener(OnlineConsultationQuickDoctorAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493148, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The mark is hidden first because a recycled row may still show it from an earlier item.
        // Only a checked item turns it back on below.
        holder.iv_checked.setVisibility(View.GONE);
        // An unspecified entry shows a fixed background and image instead of a loaded photo. Both
        // branches set the background, so a reused row never keeps the other branch's background.
        if (getItem(position).isLocalUnspecified()) {
            holder.iv_head.setBackgroundResource(2131099871);
            holder.iv_head.setImageResource(2131624145);
        } else {
            holder.iv_head.setBackgroundResource(2131230822);
            ImageLoader.loadImage(getContext(), getItem(position).getHeadPhoto(), 2131624090,
                    true, true, holder.iv_head);
        }
        // For example, an unchecked item placed in a row that last showed a checked one stays
        // hidden here, because of the reset above.
        if (getItem(position).isLocalChecked()) holder.iv_checked.setVisibility(View.VISIBLE);

        holder.tv_doctor_name.setText(getItem(position).getDoctorName());
        // Both branches set a name color, for the same recycling reason, so an offline item never
        // inherits the color of an online one.
        if (getItem(position).isOnline())
            holder.tv_doctor_name.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099746, null));
        else
            holder.tv_doctor_name.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099742, null));

        // Rebuilt on each bind so that the listener carries this row's current position.
        holder.iv_head.setOnClickListener(new OnlineConsultationQuickDoctorClickListener(this, position));
        return convertView;
    }

    public void setListener(DoctorCheckListener listener) {
        this.listener = listener;
    }

    public interface DoctorCheckListener {
        /**
         * Reports a position together with its new checked state.
         */
        void onItemCheckChanged(int position, boolean isChecked);
    }

    static class ViewHolder {

        @BindView(R.id.iv_head)
        public ImageView iv_head;

        @BindView(R.id.iv_checked)
        public ImageView iv_checked;

        @BindView(R.id.tv_doctor_name)
        public TextView tv_doctor_name;

        public ViewHolder() {}
    }
}
