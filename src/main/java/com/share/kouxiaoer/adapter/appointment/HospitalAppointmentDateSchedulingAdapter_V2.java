/*
 * Backs a list of V2 scheduling groups in which each row shows the group's display name as a
 * subtitle. When the group has entries, the row also shows a nested
 * HospitalAppointmentDateSchedulingDoctorAdapter_V2 built from those entries and the group's type.
 * Row views are reused through a holder kept in the view's tag. Clicks from the nested list return
 * through a callback holding this adapter and the group position. The listener those callbacks
 * reach has separate primary and secondary methods.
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
import com.share.kouxiaoer.entity.resp.main.appointment.HospitalAppointmentDateScheduling_V2;

import java.util.List;

import listener.HospitalAppointmentDateSchedulingDoctorV2Callback;

/**门诊预约，排班情况 适配器：HospitalAppointmentDateSchedulingAdapter_V2*/

public class HospitalAppointmentDateSchedulingAdapter_V2 extends BaseAdapter<HospitalAppointmentDateScheduling_V2> {

    public SchedulingV2ClickListener listener; //排班点击监听器

    public HospitalAppointmentDateSchedulingAdapter_V2(Context context, List<HospitalAppointmentDateScheduling_V2> data) {
        super(context, data);
    }

    /** 供外部回调类获取监听器 */
    public static SchedulingV2ClickListener getListener(HospitalAppointmentDateSchedulingAdapter_V2 adapter) {
        return adapter.listener;
    }

    public void setListener(SchedulingV2ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first call for a row inflates and binds it. Later calls with a reused view take the
        // holder from its tag.
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493127, null);
            holder = new ViewHolder();

            ButterKnife.bind(holder, convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_subtitle.setText(getItem(position).getShowName());

        /*创建并设置 所有专家 适配器*/
        if (getItem(position).getData() != null && getItem(position).getData().size() > 0) {
            // The group's type goes to the nested adapter along with its entries. The adapter is
            // rebuilt on each call so recycled rows never show stale entries.
            HospitalAppointmentDateSchedulingDoctorAdapter_V2 adapter = new HospitalAppointmentDateSchedulingDoctorAdapter_V2(getContext(), getItem(position).getData(), getItem(position).getType());
            holder.lv_doctor.setAdapter(adapter);
            adapter.setListener(new HospitalAppointmentDateSchedulingDoctorV2Callback(this, position));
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

    public interface SchedulingV2ClickListener {
        void onSchedulingPrimary(int index, int dindex, int drIndex);

        void onSchedulingSecondary(int index, int dindex, int drIndex);
    }
}
