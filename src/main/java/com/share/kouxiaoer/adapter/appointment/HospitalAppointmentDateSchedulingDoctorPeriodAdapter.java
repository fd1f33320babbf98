/*
 * Lists a doctor's period slots for one date. Each row shows the "start-end" time and a status
 * button whose text, background and enabled state follow the slot's flags. Rows reuse views
 * through a holder kept in the view tag. Each status click goes to a listener object built from
 * this adapter and the position, which can reach the stored listener through the static
 * getListener.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorSchedulingDetailDateHospitalPeriod;

import java.util.List;

import listener.HospitalAppointmentDateSchedulingDoctorPeriodClickListener;

public class HospitalAppointmentDateSchedulingDoctorPeriodAdapter extends BaseAdapter<DoctorSchedulingDetailDateHospitalPeriod> {

    public interface OnPeriodClickListener {
        public void onPeriodClick(int position);
    }

    public OnPeriodClickListener listener;

    public HospitalAppointmentDateSchedulingDoctorPeriodAdapter(Context context, List<DoctorSchedulingDetailDateHospitalPeriod> list){
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_hospital_appointment_date_doctor_period_scheduling_item, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 号段
        holder.tv_period.setText(getItem(position).getStartTime() + "-" + getItem(position).getEndTime());

        // Every row starts disabled with the plain selector, so only the bookable branch has to
        // switch it on, and a recycled bookable row is reset.
        holder.tv_status.setEnabled(false);
        holder.tv_status.setBackgroundResource(R.drawable.grey_fin_red_b_color_selector);
        // Checks run in order: ended, rest, temporary stop, remaining count. The first one that
        // holds picks the text. For example, a slot that is not ended, not resting, not stopped
        // and has 2 left gets the bookable text and the enabled selector; the same slot with 0
        // left gets the full text.
        if(getItem(position).isEndRegistration()){
            // 已结束
            holder.tv_status.setText(R.string.str_doctor_hospital_schedule_end);
        } else {
            // 各种状态
            if(getItem(position).isRest()) {
                holder.tv_status.setText(R.string.str_doctor_hospital_schedule_rest);
            } else if (getItem(position).isTemporaryStop()) {
                holder.tv_status.setText(R.string.str_doctor_hospital_date_period_no_call);
            } else if (getItem(position).getRemainQuantity() > 0) {
                holder.tv_status.setText(R.string.str_doctor_hospital_schedule_ok);
                holder.tv_status.setEnabled(true);
                holder.tv_status.setBackgroundResource(R.drawable.grey_fin_red_fin_red_color_selector);
            } else {
                holder.tv_status.setText(R.string.str_doctor_hospital_schedule_no_ok);
            }
        }

        // Replaced on every call so a recycled row reports its new position. While the status view
        // is disabled, taps do not produce a click.
        holder.tv_status.setOnClickListener(new HospitalAppointmentDateSchedulingDoctorPeriodClickListener(this, position));
        return convertView;
    }

    public void setListener(OnPeriodClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder {
        @BindView(R.id.tv_period)
        public TextView tv_period;
        @BindView(R.id.tv_status)
        public TextView tv_status;

        public ViewHolder() {}
    }

    // Accessors for the split-out listeners.
    public static OnPeriodClickListener getListener(HospitalAppointmentDateSchedulingDoctorPeriodAdapter a) { return a.listener; }
}
