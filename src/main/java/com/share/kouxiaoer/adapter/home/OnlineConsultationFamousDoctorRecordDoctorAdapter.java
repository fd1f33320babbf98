/*
 * Supplies list rows for famous-doctor consultation records, each with a head photo, a doctor name
 * and a start-consultation button. getView reuses a recycled row through the holder stored in its
 * tag and fills it from the item at the given position. It then attaches a fresh click listener
 * that carries that position to the button. The adapter's listener is set through setListener and
 * can also be read through the static getListener.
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
import com.share.kouxiaoer.entity.resp.main.home.OnlineConsultationFamousDoctorRecordDoctor;

import java.util.List;

import app.adapter.listener.OnlineConsultationFamousDoctorRecordDoctorClickListener;

public class OnlineConsultationFamousDoctorRecordDoctorAdapter extends BaseAdapter<OnlineConsultationFamousDoctorRecordDoctor> {

    /**
     * Null until setListener is called, so getListener can return null.
     */
    public ConsultationActionListener listener;

    public OnlineConsultationFamousDoctorRecordDoctorAdapter(Context context,
                                                             List<OnlineConsultationFamousDoctorRecordDoctor> list) {
        super(context, list);
    }

    public static ConsultationActionListener getListener(OnlineConsultationFamousDoctorRecordDoctorAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and bound. A recycled row already carries its holder in its
        // tag, which skips repeating the view lookups.
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493147, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageLoader.loadImage(getContext(), getItem(position).getHeadPhoto(), 2131624090,
                true, true, holder.iv_head);
        holder.tv_doctor_name.setText(getItem(position).getDoctorName());

        // A new listener is set on every bind so that a recycled row reports its current position,
        // not the position it was first built for.
        holder.tv_start_consultation.setOnClickListener(new OnlineConsultationFamousDoctorRecordDoctorClickListener(this, position));
        return convertView;
    }

    public void setListener(ConsultationActionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the position of the row whose start-consultation button was pressed.
     */
    public interface ConsultationActionListener {
        void onConsultationClick(int position);
    }

    static class ViewHolder {

        @BindView(R.id.iv_head)
        public ImageView iv_head;

        @BindView(R.id.tv_doctor_name)
        public TextView tv_doctor_name;

        @BindView(R.id.tv_start_consultation)
        public TextView tv_start_consultation;

        public ViewHolder() {}
    }
}
