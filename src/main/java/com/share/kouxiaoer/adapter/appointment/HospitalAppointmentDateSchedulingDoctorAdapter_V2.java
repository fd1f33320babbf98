/*
 * Fills one list row per doctor for an appointment-date schedule: name, title badge, group label
 * and photo, then an operation button and at most one of three nested lists, chosen by the period
 * type given at construction. Rows reuse recycled views through a holder stored in the view's tag.
 * Because of that, getView first hides every optional child and then shows only what the current
 * item and period type call for. Each shown nested list gets a fresh child adapter. Row and button
 * clicks go to listener objects built from this adapter and the row position, which read the
 * adapter's listener and period type through the static accessors at the end.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.support.v4.content.res.ResourcesCompat;

import app.helper.ImageLoader;
import app.util.ObjectUtils;
import app.util.TextFormatUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.appointment.HospitalAppointmentDateSchedulingDoctor_V2;

import java.util.List;

import listener.HospitalAppointmentDateSchedulingDoctorV2DetailClickListener;
import listener.HospitalAppointmentDateSchedulingDoctorV2GroupPeriodCallback;
import listener.HospitalAppointmentDateSchedulingDoctorV2PeriodCallback;
import listener.HospitalAppointmentDateSchedulingDoctorV2ShowClickListener;

public class HospitalAppointmentDateSchedulingDoctorAdapter_V2 extends BaseAdapter<HospitalAppointmentDateSchedulingDoctor_V2> {
    /**
     * Row-level callback with two indices. setListener stores the single instance and getListener
     * hands it out.
     */
    public interface OnScheduleActionListener {
        void onChildAction(int scheduleIndex, int sourceIndex);
        void onChildToggle(int scheduleIndex, int sourceIndex);
    }

    public OnScheduleActionListener listener;
    /**
     * Selects the branch in getView. "AM", "PM" and "NIGHT" share one branch, while "OTHER" and
     * "REST" each have their own. Any other value, such as this "--" default, leaves only the
     * cleared row with the operation button hidden. The constructor overwrites the default, and
     * passing null there makes the string switch throw NullPointerException.
     */
    public String periodType = "--";

    public HospitalAppointmentDateSchedulingDoctorAdapter_V2(Context context, List<HospitalAppointmentDateSchedulingDoctor_V2> list, String periodType) {
        super(context, list);
        this.periodType = periodType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is nothing to recycle, so a new row is inflated, bound
        // once and its holder kept in the tag. Later calls fetch the holder from the tag instead
        // of looking the views up again.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_hospital_appointment_date_scheduling_doctor, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // -------------------------------------------------- 医生相关 --------------------------------------------------
        // 姓名
        holder.tv_name.setText(getItem(position).getDoctorName());

        // 职称
        if (TextFormatUtils.isEmpty(getItem(position).getHonorTitle())) {
            holder.tv_level.setVisibility(View.GONE);
        } else {
            holder.tv_level.setText(getItem(position).getHonorTitle());
            holder.tv_level.setVisibility(View.VISIBLE);
            // Only a title level equal to "1" gets the red text and border. An empty level or any
            // other value falls to the orange style.
            if(TextFormatUtils.isEmpty(getItem(position).getHonorTitleLevel()) || !ObjectUtils.equals(getItem(position).getHonorTitleLevel(), "1")) {
                holder.tv_level.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.color_normal_orange_txt, null));
                holder.tv_level.setBackgroundResource(R.drawable.corners_border_orange_15);
            } else {
                holder.tv_level.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.color_important_red_txt, null));
                holder.tv_level.setBackgroundResource(R.drawable.corners_border_red_15);
            }
        }

        // 组
        if (TextFormatUtils.isEmpty(getItem(position).getGroupName())) {
            // INVISIBLE keeps the empty group label's space in the layout, unlike the title badge
            // above, which is removed with GONE.
            holder.tv_group.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_group.setText(getItem(position).getGroupName());
            holder.tv_group.setVisibility(View.VISIBLE);
        }

        // 头像
        ImageLoader.loadImage(getContext(), getItem(position).getPhoto(), holder.iv_head);

        // -------------------------------------------------- 子视图相关 --------------------------------------------------
        holder.lv_current_doctor_period.setVisibility(View.GONE);
        // These resets, together with the one above, are needed because a recycled row still shows
        // the previous item's lists, divider, button state and status icon. Each branch below then
        // turns on only its own parts.
        holder.lv_group_doctor_period.setVisibility(View.GONE);
        holder.lv_other_hospital_hint.setVisibility(View.GONE);
        holder.view_line.setVisibility(View.GONE);
        holder.tv_operation.setEnabled(false);
        holder.tv_operation.setVisibility(View.GONE);
        holder.iv_guahao_status.setVisibility(View.GONE);
        // Example: with periodType "PM" and three number sources, the row shows "预约" plus its own
        // period list. With no sources, the same row shows the "同组" button and the status icon
        // instead.
        switch (this.periodType) {
            case "AM":
            case "PM":
            case "NIGHT":
                holder.tv_operation.setEnabled(true);
                holder.tv_operation.setVisibility(View.VISIBLE);

                // A non-null, non-empty source list selects the doctor's own period list. Null or
                // empty falls to the group style in the else branch.
                if (getItem(position).getNumSources() != null && getItem(position).getNumSources().size() > 0) {
                    // A new child adapter is built on every getView call for this row, and its
                    // callback is created with this adapter and the row position.
                    HospitalAppointmentDateSchedulingDoctorPeriodAdapter_V2 adapter = new HospitalAppointmentDateSchedulingDoctorPeriodAdapter_V2(getContext(), getItem(position).getNumSources());
                    holder.lv_current_doctor_period.setAdapter(adapter);
                    adapter.setListener(new HospitalAppointmentDateSchedulingDoctorV2PeriodCallback(this, position));

                    // 文字样式-预约
                    holder.tv_operation.setText("预约");
                    holder.tv_operation.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.color_normal_txt, null));
                    holder.tv_operation.setBackgroundResource(R.drawable.corners_border_3);

                    // isLocalShow is the row's expanded flag. When it is set, the list is shown,
                    // the divider is hidden and the button becomes a half-transparent "收起". When
                    // it is clear, the button returns to "预约" at full opacity and the divider
                    // shows.
                    if (getItem(position).isLocalShow()) {
                        holder.tv_operation.setAlpha(0.5f);
                        holder.tv_operation.setText("收起");
                        holder.lv_current_doctor_period.setVisibility(View.VISIBLE);
                        holder.view_line.setVisibility(View.GONE);
                    } else {
                        holder.tv_operation.setAlpha(1.0f);
                        holder.tv_operation.setText("预约");
                        holder.lv_current_doctor_period.setVisibility(View.GONE);
                        holder.view_line.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 同组号源的样式
                    holder.tv_operation.setAlpha(1.0f);
                    holder.tv_operation.setText("同组");
                    holder.tv_operation.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.color_auxiliary_txt, null));
                    holder.tv_operation.setBackgroundResource(R.drawable.corners_border);

                    // The temp-stop flag picks between the two status icons. The icon is made
                    // visible at the end of this branch even when there are no groups.
                    if (getItem(position).isTempStop()) {
                        holder.iv_guahao_status.setBackgroundResource(R.mipmap.icon_guahao_1);
                    } else {
                        holder.iv_guahao_status.setBackgroundResource(R.mipmap.icon_guahao);
                    }

                    // With no groups, the button still reads "同组", but the group list and the
                    // divider both stay hidden from the reset above.
                    if (getItem(position).getGroups() != null && getItem(position).getGroups().size() > 0) {
                        HospitalAppointmentDateSchedulingDoctorGroupPeriodAdapter_V2 adapter = new HospitalAppointmentDateSchedulingDoctorGroupPeriodAdapter_V2(getContext(), getItem(position).getGroups());
                        holder.lv_group_doctor_period.setAdapter(adapter);
                        adapter.setListener(new HospitalAppointmentDateSchedulingDoctorV2GroupPeriodCallback(this, position));

                        if (getItem(position).isLocalShow()) {
                            holder.tv_operation.setAlpha(0.5f);
                            holder.tv_operation.setText("收起");
                            holder.lv_group_doctor_period.setVisibility(View.VISIBLE);
                            holder.view_line.setVisibility(View.GONE);
                        } else {
                            holder.tv_operation.setAlpha(1.0f);
                            holder.tv_operation.setText("同组");
                            holder.lv_group_doctor_period.setVisibility(View.GONE);
                            holder.view_line.setVisibility(View.VISIBLE);
                        }
                    }
                    holder.iv_guahao_status.setVisibility(View.VISIBLE);
                }
                break;
            // The hint list takes the place of the period lists for this type. Without hints, the
            // button still shows, but nothing expands and no divider appears.
            case "OTHER":
                holder.tv_operation.setEnabled(true);
                holder.tv_operation.setVisibility(View.VISIBLE);
                holder.tv_operation.setAlpha(1.0f);
                holder.tv_operation.setText("预约");

                if (getItem(position).getHints() != null && getItem(position).getHints().size() > 0) {
                    HospitalAppointmentDateSchedulingDoctorHintAdapter_V2 adapter = new HospitalAppointmentDateSchedulingDoctorHintAdapter_V2(getContext(), getItem(position).getHints());
                    holder.lv_other_hospital_hint.setAdapter(adapter);

                    if (getItem(position).isLocalShow()) {
                        holder.tv_operation.setAlpha(0.5f);
                        holder.tv_operation.setText("收起");
                        holder.lv_other_hospital_hint.setVisibility(View.VISIBLE);
                        holder.view_line.setVisibility(View.GONE);
                    } else {
                        holder.tv_operation.setAlpha(1.0f);
                        holder.tv_operation.setText("预约");
                        holder.lv_other_hospital_hint.setVisibility(View.GONE);
                        holder.view_line.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "REST":
                // Ended registration takes priority over rest for the label. Either way the button
                // is shown gray and disabled, so it does not respond to taps.
                if (getItem(position).isEndRegistration()) {
                    holder.tv_operation.setText("已结束");
                } else {
                    holder.tv_operation.setText("休息");
                }
                holder.tv_operation.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.color_auxiliary_txt, null));
                holder.tv_operation.setBackgroundResource(R.drawable.corners_border);

                holder.tv_operation.setEnabled(false);
                holder.tv_operation.setVisibility(View.VISIBLE);
                break;
        }

        // Listeners are replaced on every call, so a recycled row reports its current position
        // rather than the one it was first built for.
        holder.rlayout_doctor.setOnClickListener(new HospitalAppointmentDateSchedulingDoctorV2DetailClickListener(this, position));
        holder.tv_operation.setOnClickListener(new HospitalAppointmentDateSchedulingDoctorV2ShowClickListener(this, position));
        return convertView;
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one.
     */
    public void setListener(OnScheduleActionListener listener) {
        this.listener = listener;
    }

    /**
     * Being a static nested class, a holder keeps no reference to the adapter. Its fields are
     * filled by the binding class when ButterKnife.bind runs in getView.
     */
    static class ViewHolder {
        @BindView(R.id.rlayout_doctor)
        public RelativeLayout rlayout_doctor; //整个item的点击
        @BindView(R.id.iv_head)
        public ImageView iv_head;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.tv_level)
        public TextView tv_level;
        @BindView(R.id.tv_group)
        public TextView tv_group;

        @BindView(R.id.tv_operation)
        public TextView tv_operation;
        @BindView(R.id.iv_guahao_status)
        public ImageView iv_guahao_status;


        @BindView(R.id.lv_current_doctor_period)
        public NotScrollListView lv_current_doctor_period; //放置当前医生号源
        @BindView(R.id.lv_group_doctor_period)
        public NotScrollListView lv_group_doctor_period; //放置同组内医生的临时号源
        @BindView(R.id.lv_other_hospital_hint)
        public NotScrollListView lv_other_hospital_hint;

        @BindView(R.id.view_line)
        public View view_line;

        public ViewHolder() {}
    }

    // Accessors for the split-out listeners.
    public static OnScheduleActionListener getListener(HospitalAppointmentDateSchedulingDoctorAdapter_V2 a) { return a.listener; }
    /**
     * Returns whatever the constructor stored, so it is null if null was passed there. getListener
     * above likewise returns null until setListener runs.
     */
    public static String getPeriodType(HospitalAppointmentDateSchedulingDoctorAdapter_V2 a) { return a.periodType; }
}
