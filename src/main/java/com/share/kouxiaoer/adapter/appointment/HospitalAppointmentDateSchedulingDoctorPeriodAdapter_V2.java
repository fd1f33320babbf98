/*
 * Shows a list of time periods, one row per item, with the start–end range and an action button
 * whose label and enabled state follow the item's status. getView reuses recycled rows through a
 * ViewHolder stored as the view's tag and bound by ButterKnife. It resets the button to a disabled
 * look, then turns it on only for open periods that have places left. Taps on the button go to a
 * separate listener object built from this adapter and the row position.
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

import listener.HospitalAppointmentDateSchedulingDoctorPeriodV2ClickListener;

public class HospitalAppointmentDateSchedulingDoctorPeriodAdapter_V2 extends BaseAdapter<DoctorSchedulingDetailDateHospitalPeriod_V2> {

    /**
     * Callback for button taps; it stays null until setListener is called.
     */
    public OnOperationClickListener listener;

    public HospitalAppointmentDateSchedulingDoctorPeriodAdapter_V2(Context context, List<DoctorSchedulingDetailDateHospitalPeriod_V2> list) {
        super(context, list);
    }

    // Lets the operation click listener reach the registered callback.
    public static OnOperationClickListener getListener(HospitalAppointmentDateSchedulingDoctorPeriodAdapter_V2 adapter) {
        return adapter.listener;
    }

    public void setListener(OnOperationClickListener listener) {
        this.listener = listener;
    }

    public interface OnOperationClickListener {

        void onItemClick(int pos);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = View.inflate(getContext(), 2131493125, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);

            // The holder is stored as the tag, so later calls that pass this convertView skip the
            // view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_period.setText(getItem(position).getStartTime() + "-" + getItem(position).getEndTime());
        // Every row starts disabled with the inactive colour and background, because a recycled
        // view may still carry the enabled look of an earlier position. Only the branch for open
        // periods with places left turns it back on.
        holder.tv_operation.setEnabled(false);
        holder.tv_operation.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099739, null));
        holder.tv_operation.setBackgroundResource(2131230978);
        // The checks run in order: an ended registration wins over a temporary stop, and the
        // remaining count is read only when neither applies. For example, an ended period with 5
        // places left still shows the ended label.
        if (getItem(position).isEndRegistration()) {
            holder.tv_operation.setText("已结束");
        } else if(getItem(position).isTempStop()){
            holder.tv_operation.setText("临时停诊");
        }else {
            // A remaining count of zero or less shows the full label and leaves the button
            // disabled.
            if (getItem(position).getRemainQuantity() > 0) {
                holder.tv_operation.setText("预约");
                holder.tv_operation.setEnabled(true);
                holder.tv_operation.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099746, null));
                holder.tv_operation.setBackgroundResource(2131230982);
            } else {
                holder.tv_operation.setText("已挂满");
            }
        }
        // A new listener is attached on every bind, so a recycled row reports its current position
        // and not the one it was first built for.
        holder.tv_operation.setOnClickListener(new HospitalAppointmentDateSchedulingDoctorPeriodV2ClickListener(this, position));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_period)
        public TextView tv_period;
        @BindView(R.id.tv_operation)
        public TextView tv_operation;
    }
}
