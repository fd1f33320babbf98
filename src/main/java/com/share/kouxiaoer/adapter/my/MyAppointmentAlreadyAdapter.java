/*
 * Renders booked appointments, one AppointmentAlready per row. Each row shows the patient, booking
 * time, order id, consume code, czy name and photo, org name, time and fy name. A row view is
 * inflated and bound once, then its ViewHolder is taken back from the view tag on reuse. Each bind
 * gives the cancel button a MyAppointmentAlreadyClickListener built from this adapter and the
 * position. That object can reach the OnCancelClickListener set here through getListener.
 */
package com.share.kouxiaoer.adapter.my;

import app.helper.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.my.AppointmentAlready;

import java.util.List;

import app.util.DateUtil;
import app.util.TextFormatUtils;

import app.click.listeners.MyAppointmentAlreadyClickListener;

public class MyAppointmentAlreadyAdapter extends BaseAdapter<AppointmentAlready> {

    public OnCancelClickListener listener;

    // Used by the click listeners to reach the adapter's callback.
    public static OnCancelClickListener getListener(MyAppointmentAlreadyAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(OnCancelClickListener listener) {
        this.listener = listener;
    }

    public MyAppointmentAlreadyAdapter(Context context, List<AppointmentAlready> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyAppointmentAlreadyAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493132, null);
            viewHolder = new MyAppointmentAlreadyAdapter.ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyAppointmentAlreadyAdapter.ViewHolder) convertView.getTag();
        }

        viewHolder.tv_patient_name.setText(getItem(position).getPatientName());
        if (!TextFormatUtils.isEmpty(getItem(position).getYuyueCreateTime())) {
            // The booking time text is parsed into milliseconds with DateUtil.dateTimeFormat and
            // re-rendered with DateUtil.chineseMonthDayTimeFormat.
            String time = DateUtil.formatMillis(DateUtil.parseMillis(getItem(position).getYuyueCreateTime(), DateUtil.dateTimeFormat),
                    DateUtil.chineseMonthDayTimeFormat);
            viewHolder.tv_time.setText(time);
        } else {
            // An empty booking time sets blank text, so a recycled row loses its old time.
            viewHolder.tv_time.setText("");
        }
        // The labels are prefixed in Chinese: 订单编号： reads "order number:" and 消费码： reads
        // "consumption code:". For example, id 1024 shows as 订单编号：1024.
        viewHolder.tv_order_no.setText("订单编号：" + getItem(position).getId());
        viewHolder.tv_consumption_code.setText("消费码：" + getItem(position).getConsumeCode());
        viewHolder.tv_doctor_name.setText(getItem(position).getCzyName());
        // ImageLoader is asked on every bind to put the czy photo into the head image view.
        ImageLoader.loadImage(getContext(), getItem(position).getCzyPhoto(), viewHolder.iv_doctor_head);
        viewHolder.tv_hospital.setText(getItem(position).getOrgName());
        // getTime is shown as given, without the parsing applied to the booking time.
        viewHolder.tv_start_datetime.setText(getItem(position).getTime());
        viewHolder.tv_project_name.setText(getItem(position).getFyName());
        // The button's single click listener is replaced on each bind, so a cancel tap reports the
        // position this row shows now rather than one from before recycling.
        viewHolder.btn_cancel_appointment.setOnClickListener(new MyAppointmentAlreadyClickListener(this, position));
        return convertView;
    }

    /**
     * Implemented by the adapter's user and installed with setListener.
     */
    public interface OnCancelClickListener {
        void onCancelClick(int position);
    }

    static class ViewHolder {
        @BindView(R.id.tv_patient_name)
        public TextView tv_patient_name;
        @BindView(R.id.tv_time)
        public TextView tv_time;
        @BindView(R.id.tv_order_no)
        public TextView tv_order_no;
        @BindView(R.id.tv_consumption_code)
        public TextView tv_consumption_code;
        @BindView(R.id.tv_doctor_name)
        public TextView tv_doctor_name;
        @BindView(R.id.iv_doctor_head)
        public ImageView iv_doctor_head;
        @BindView(R.id.tv_hospital)
        public TextView tv_hospital;
        @BindView(R.id.tv_start_datetime)
        public TextView tv_start_datetime;
        @BindView(R.id.tv_project_name)
        public TextView tv_project_name;
        @BindView(R.id.tv_tip)
        public TextView tv_tip;
        @BindView(R.id.btn_cancel_appointment)
        public Button btn_cancel_appointment;

        public ViewHolder() {}
    }
}
