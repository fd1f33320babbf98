/*
 * Lists the hospitals of one date. Each row shows the hospital name and a nested list of its time
 * periods. getView recycles rows through a tagged ViewHolder and builds a
 * DoctorSchedulingDetailDateHospitalPeriodAdapter_V2 from the item's period list. That adapter
 * gets a DoctorSchedulingDateHospitalCallback made from this adapter and the hospital position.
 * This adapter's own OnHospitalPeriodClickListener is stored by setListener and read back through
 * the static getListener.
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
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorSchedulingDetailDateHospital;

import java.util.List;

import listener.DoctorSchedulingDateHospitalCallback;

public class DoctorSchedulingDetailDateHospitalAdapter_v2 extends BaseAdapter<DoctorSchedulingDetailDateHospital> {


    /**
     * Null until setListener is called. It is read directly or through getListener.
     */
    public OnHospitalPeriodClickListener listener;


    public DoctorSchedulingDetailDateHospitalAdapter_v2(Context context, List<DoctorSchedulingDetailDateHospital> list) {
        super(context, list);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(this.getContext(), 2131493109, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_hospital_name.setText(getItem(position).getHospital());

        // 时间段
        if (getItem(position).getDatePeriodList() != null && getItem(position).getDatePeriodList().size() > 0) {
            // A fresh period adapter is built on every call and replaces the one a recycled row
            // held.
            DoctorSchedulingDetailDateHospitalPeriodAdapter_V2 datePeriodAdapter = new DoctorSchedulingDetailDateHospitalPeriodAdapter_V2(getContext(), getItem(position).getDatePeriodList());
            holder.lv_doctor_period.setAdapter(datePeriodAdapter);
            // The callback receives this adapter and the hospital's position. The list is made
            // visible after its adapter and listener are in place.
            datePeriodAdapter.setListener(new DoctorSchedulingDateHospitalCallback(this, position));
            holder.lv_doctor_period.setVisibility(View.VISIBLE);
        } else {
            // A null or empty period list hides the nested list instead of showing an empty one.
            holder.lv_doctor_period.setVisibility(View.GONE);
        }

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_hospital_name)
        public TextView tv_hospital_name;
        @BindView(R.id.lv_doctor_period)
        public NotScrollListView lv_doctor_period;

    }


    public void setListener(OnHospitalPeriodClickListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor for an adapter's listener. It returns null if setListener was never called.
     */
    public static OnHospitalPeriodClickListener getListener(DoctorSchedulingDetailDateHospitalAdapter_v2 adapter) {
        return adapter.listener;
    }

    /**
     * Called with a hospital position followed by pstPosition.
     */
    public interface OnHospitalPeriodClickListener {
        void onPeriodClick(int position, int pstPosition);
    }
}
