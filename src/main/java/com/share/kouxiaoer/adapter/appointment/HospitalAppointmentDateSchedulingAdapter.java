/*
 * Backs a list of scheduling groups in which each row shows the group's day name as a subtitle. If
 * the group has doctors, the row also shows a nested doctor list driven by its own
 * HospitalAppointmentDateSchedulingDoctorAdapter. Row views are reused through a holder kept in
 * the view's tag. Clicks in the nested list are routed through a callback that holds this adapter
 * and the group position, and the adapter's SchedulingClickListener is reached through
 * getListener.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.appointment.HospitalAppointmentDateScheduling;

import java.util.List;

import listener.HospitalAppointmentDateSchedulingDoctorCallback;

/**门诊预约，排班情况 适配器: HospitalAppointmentDateSchedulingAdapter*/

public class HospitalAppointmentDateSchedulingAdapter extends BaseAdapter<HospitalAppointmentDateScheduling> {

    public SchedulingClickListener listener; //排班点击监听器

    public HospitalAppointmentDateSchedulingAdapter(Context context, List<HospitalAppointmentDateScheduling> data) {
        super(context, data);
    }

    /** 供外部回调类获取监听器 */
    public static SchedulingClickListener getListener(HospitalAppointmentDateSchedulingAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(SchedulingClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The layout is inflated and bound only the first time a row is needed. Later calls reuse
        // the holder stored as the tag instead of looking the views up again.
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493120, null);
            holder = new ViewHolder();

            ButterKnife.bind(holder, convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_subtitle.setText(getItem(position).getToDayName());

        /*创建并设置 所有专家 适配器*/
        if (getItem(position).getDoctorList() != null && getItem(position).getDoctorList().size() > 0) {
            // A fresh nested adapter is built on every call, so a reused row never keeps the
            // doctors of the group it showed before.
            HospitalAppointmentDateSchedulingDoctorAdapter adapter = new HospitalAppointmentDateSchedulingDoctorAdapter(getContext(), getItem(position).getDoctorList());
            holder.lv_doctor.setAdapter(adapter);
            // The listener is set after setAdapter, which is fine because it is only read when a
            // click happens.
            adapter.setListener(new HospitalAppointmentDateSchedulingDoctorCallback(this, position));
            holder.lv_doctor.setVisibility(View.VISIBLE);
        } else {
            holder.lv_doctor.setVisibility(View.GONE);//不可见
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_subtitle)//子标题
        public TextView tv_subtitle;
        @BindView(R.id.lv_doctor)//专家信息
        public NotScrollListView lv_doctor;

        public ViewHolder() {}
    }

    public interface SchedulingClickListener {
        void onSchedulingClick(int index, int dindex, int drIndex);
    }
}
