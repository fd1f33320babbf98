/*
 * Lists the period slots of doctors in the same group, one row each with the doctor's name, a
 * "start-end" time and an operation button. The button's label and enabled state come from the
 * slot's status flags. Rows reuse views through a holder kept in the tag. Each button click is
 * handed to a listener object built with this adapter and the row position, which can read the
 * stored listener through getListener.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.support.v4.content.res.ResourcesCompat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorSchedulingDetailDateHospitalPeriod_V2;

import java.util.List;

import listener.HospitalAppointmentDateSchedulingDoctorGroupPeriodClickListener;

public class HospitalAppointmentDateSchedulingDoctorGroupPeriodAdapter_V2 extends BaseAdapter<DoctorSchedulingDetailDateHospitalPeriod_V2> {
    public interface OnGroupPeriodClickListener {
        void onPeriodClick(int position);
    }

    public OnGroupPeriodClickListener listener;

    public HospitalAppointmentDateSchedulingDoctorGroupPeriodAdapter_V2(Context context, List<DoctorSchedulingDetailDateHospitalPeriod_V2> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_hospital_appointment_date_doctor_period_scheduling_group_2, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 姓名
        holder.tv_doctor_name.setText(getItem(position).getDoctorName());

        // 号段
        holder.tv_period.setText(getItem(position).getStartTime() + "-" + getItem(position).getEndTime());

        // The button starts disabled with the gray style, so only the bookable case below has to
        // switch it on, and a recycled bookable row is reset.
        holder.tv_operation.setEnabled(false);
        holder.tv_operation.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.color_auxiliary_txt, null));
        holder.tv_operation.setBackgroundResource(R.drawable.corners_border);
        // Checks run in order: ended, then temporary stop, then remaining count. A slot that has
        // ended with 5 left still shows "已结束". One not ended, not stopped and with 0 left shows
        // "已挂满".
        if(getItem(position).isEndRegistration()){
            // 已结束
            holder.tv_operation.setText("已结束");
        } else {
            // 各种状态
            if(getItem(position).isTempStop()) {
                holder.tv_operation.setText("临时停诊");
            } else if(getItem(position).getRemainQuantity() > 0) {
                holder.tv_operation.setText("预约");
                holder.tv_operation.setEnabled(true);
                holder.tv_operation.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.color_normal_txt, null));
                holder.tv_operation.setBackgroundResource(R.drawable.corners_border_3);
            } else {
                holder.tv_operation.setText("已挂满");
            }
        }

        // Attached even to disabled buttons, but a disabled view does not respond to taps, so only
        // bookable slots produce clicks.
        holder.tv_operation.setOnClickListener(new HospitalAppointmentDateSchedulingDoctorGroupPeriodClickListener(this, position));
        return convertView;
    }

    public void setListener(OnGroupPeriodClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder {
        @BindView(R.id.tv_doctor_name)
        public TextView tv_doctor_name;
        @BindView(R.id.tv_period)
        public TextView tv_period;
        @BindView(R.id.tv_operation)
        public TextView tv_operation;

        public ViewHolder() {}
    }

    // Accessors for the split-out listeners.
    public static OnGroupPeriodClickListener getListener(HospitalAppointmentDateSchedulingDoctorGroupPeriodAdapter_V2 a) { return a.listener; }
}
