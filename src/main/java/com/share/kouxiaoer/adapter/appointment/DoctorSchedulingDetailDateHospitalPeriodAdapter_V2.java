/*
 * Lists one hospital's time periods for a date. Each row shows a start-end time and an operation
 * button whose text and state follow the period's status. getView first resets the button to
 * disabled with one color and background. It then checks end of registration, rest and temporary
 * stop, in that order. Only when none applies and getRemainQuantity is above zero does it enable
 * the button with another color and background. Every row gets a
 * DoctorSchedulingDateHospitalPeriodClickListener made from this adapter and the position. The
 * adapter's own OnPeriodOperationClickListener is stored by setListener and read through
 * getListener.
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
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorSchedulingDetailDateHospitalPeriod;

import java.util.List;

import listener.DoctorSchedulingDateHospitalPeriodClickListener;

public class DoctorSchedulingDetailDateHospitalPeriodAdapter_V2 extends BaseAdapter<DoctorSchedulingDetailDateHospitalPeriod> {

    /**
     * Null until setListener is called. It is exposed through the static getListener.
     */
    public OnPeriodOperationClickListener listener;

    public DoctorSchedulingDetailDateHospitalPeriodAdapter_V2(Context context, List<DoctorSchedulingDetailDateHospitalPeriod> list) {
        super(context, list);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(this.getContext(), 2131493111, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Start and end are joined by a hyphen. For example, 08:00 and 09:00 give "08:00-09:00". A
        // null value prints as "null" through string concatenation.
        holder.tv_period.setText(getItem(position).getStartTime() + "-" + getItem(position).getEndTime());

        // The disabled look is applied on every call, so a recycled row that was bookable for an
        // earlier period does not stay enabled. Only the bookable branch below overrides it.
        holder.tv_operation.setEnabled(false);
        holder.tv_operation.setTextColor(ResourcesCompat.getColor(this.getContext().getResources(), 2131099739, null));
        holder.tv_operation.setBackgroundResource(2131230978);
        // 特殊处理
        if (getItem(position).isEndRegistration()) {
            // The first true flag decides the text. A period that is both ended and resting shows
            // 已结束, and rest outranks temporary stop.
            holder.tv_operation.setText("已结束");
        } else if (getItem(position).isRest()) {
            holder.tv_operation.setText("休息");
        } else if (getItem(position).isTemporaryStop()) {
            holder.tv_operation.setText("临时停诊");
        } else {
            // Bookable only with a remaining quantity of at least 1. Zero or a negative count
            // falls through to the full label.
            if (getItem(position).getRemainQuantity() > 0) { // 可预约
                holder.tv_operation.setText("预约");
                // Enabling, recoloring and the new background all happen together. They are the
                // only changes from the reset state.
                holder.tv_operation.setEnabled(true);
                holder.tv_operation.setTextColor(ResourcesCompat.getColor(this.getContext().getResources(), 2131099746, null));
                holder.tv_operation.setBackgroundResource(2131230982);
            } else {
                // The button keeps the disabled look set above. Only its text changes.
                holder.tv_operation.setText("已挂满");
            }
        }

        // Attached for every row whatever its status. The enabled flag set above decides whether a
        // tap on the button reaches it.
        holder.tv_operation.setOnClickListener(new DoctorSchedulingDateHospitalPeriodClickListener(this, position));

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_period)
        public TextView tv_period;
        @BindView(R.id.tv_operation)
        public TextView tv_operation;
    }


    public void setListener(OnPeriodOperationClickListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor for an adapter's listener. It returns null when setListener was never
     * called.
     */
    public static OnPeriodOperationClickListener getListener(DoctorSchedulingDetailDateHospitalPeriodAdapter_V2 adapter) {
        return adapter.listener;
    }

    /**
     * Called with the position of the period whose button was tapped.
     */
    public interface OnPeriodOperationClickListener {
        void onOperationClick(int position);
    }
}
