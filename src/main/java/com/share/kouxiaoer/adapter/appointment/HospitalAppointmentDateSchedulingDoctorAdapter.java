/*
 * Fills each doctor row of a scheduling group with the head image, name and group name, plus an
 * operation button. The button's text and look depend on whether the doctor is resting and whether
 * the row is expanded. An expanded row shows either a hint message or a grid of periods driven by
 * a nested period adapter. Every bind attaches three click handlers and a period callback, each
 * holding this adapter and the row position. Because rows are recycled, every branch sets the
 * button text and alpha and the visibility of the line, grid and tip.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.support.v4.content.res.ResourcesCompat;

import app.helper.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldevex.lib_common.view.NotScrollGridView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.appointment.HospitalAppointmentDateSchedulingDoctor;

import java.util.List;

import app.util.TextFormatUtils;

import listener.HospitalAppointmentDateSchedulingDoctorDetailClickListener;
import listener.HospitalAppointmentDateSchedulingDoctorExpandClickListener;
import listener.HospitalAppointmentDateSchedulingDoctorHospitalClickListener;
import listener.HospitalAppointmentDateSchedulingDoctorPeriodCallback;

/**门诊预约，排班情况 适配器: HospitalAppointmentDateSchedulingDoctorAdapter */

public class HospitalAppointmentDateSchedulingDoctorAdapter extends BaseAdapter<HospitalAppointmentDateSchedulingDoctor> {

    /**
     * Stays null until setListener is called. The static getListener exposes it to code that holds
     * only the adapter.
     */
    public DoctorClickListener listener; //专家点击监听器

    public HospitalAppointmentDateSchedulingDoctorAdapter(Context context, List<HospitalAppointmentDateSchedulingDoctor> data) {
        super(context, data);
    }

    /** 供外部点击监听类获取监听器 */
    public static DoctorClickListener getListener(HospitalAppointmentDateSchedulingDoctorAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(DoctorClickListener listener) {
        this.listener = listener;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The layout is inflated without a parent, then bound once and cached in the tag.
            // Later calls with a reused view take the holder from the tag.
            convertView = View.inflate(getContext(), 2131493121, null);
            holder = new ViewHolder();

            ButterKnife.bind(holder, convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //头像
        if (!TextFormatUtils.isEmpty((CharSequence) getItem(position).getPhoto()) && !getItem(position).getPhoto().equals(holder.iv_head.getTag(R.id.iv_head))) {
            ImageLoader.loadImage(getContext(), getItem(position).getPhoto(), holder.iv_head);
            holder.iv_head.setTag(R.id.iv_head, getItem(position).getPhoto());
        } else if (TextFormatUtils.isEmpty((CharSequence) getItem(position).getPhoto())) {
            holder.iv_head.setImageDrawable(null);
            holder.iv_head.setTag(R.id.iv_head, null);
        }

        holder.tv_name.setText(getItem(position).getDoctorName());//姓名
        holder.tv_group.setText(getItem(position).getGroupName());//组名

        // A resting doctor gets the rest label at full alpha, with the grid and tip hidden and the
        // bottom line shown. The expand flag is not checked at all in this case.
        if (getItem(position).isRest()){//是否休息
            holder.tv_operation.setText("休息");
            holder.tv_operation.setAlpha(1f);
            holder.view_line.setVisibility(View.VISIBLE);
            holder.tv_operation.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099739, null));
            holder.tv_operation.setBackgroundResource(2131230978);
            holder.gv_period.setVisibility(View.GONE);
            holder.rlayout_tip.setVisibility(View.GONE);
        }else {
            // Non-resting rows share one text color and background, so only the text, the alpha
            // and what appears below the header change with the expand flag.
            holder.tv_operation.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099746, null));
            holder.tv_operation.setBackgroundResource(2131230982);
            // Expanded: the button reads 收起 at half alpha, and the bottom line is hidden so the
            // grid or the tip takes its place.
            if (getItem(position).isShow()) {
                holder.tv_operation.setAlpha(0.5f);
                holder.tv_operation.setText("收起");//名称
                holder.gv_period.setVisibility(View.VISIBLE);
                holder.view_line.setVisibility(View.GONE);
                // With a hint, the message replaces the periods and the tip block with its
                // go-to-appointment button is shown.
                if (getItem(position).isShowHint()){//是否有提示
                    holder.tv_tip_msg.setText(getItem(position).getHint());
                    // Clearing the adapter stops a reused grid from showing periods left over from
                    // the item this view showed before.
                    holder.gv_period.setAdapter(null);
                    holder.rlayout_tip.setVisibility(View.VISIBLE);
                }else {
                    holder.rlayout_tip.setVisibility(View.GONE);

                    /*创建并设置 时段 适配器*/
                    if (getItem(position).getHospitalPeriodList() != null && getItem(position).getHospitalPeriodList().size() > 0) {
                        // The period adapter is rebuilt on each bind. Its callback carries this
                        // doctor's position so that a chosen period can be tied back to this row.
                        HospitalAppointmentDateSchedulingDoctorPeriodAdapter adapter = new HospitalAppointmentDateSchedulingDoctorPeriodAdapter(getContext(),getItem(position).getHospitalPeriodList());
                        holder.gv_period.setAdapter(adapter);
                        adapter.setListener(new HospitalAppointmentDateSchedulingDoctorPeriodCallback(this,position));
                        holder.gv_period.setVisibility(View.VISIBLE);
                    } else {
                        holder.gv_period.setVisibility(View.GONE);//不可见
                    }
                }
            }else {
                // Collapsed: the button reads 预约 at full alpha, the line shows, and both the grid
                // and the tip are hidden.
                holder.tv_operation.setAlpha(1f);
                holder.tv_operation.setText("预约");//名称
                holder.gv_period.setVisibility(View.GONE);
                holder.view_line.setVisibility(View.VISIBLE);
                holder.rlayout_tip.setVisibility(View.GONE);

            }
        }
        /*点击事件监听*/
        holder.tv_operation.setOnClickListener(new HospitalAppointmentDateSchedulingDoctorExpandClickListener(this, position));
        holder.rlayout_doctor.setOnClickListener(new HospitalAppointmentDateSchedulingDoctorDetailClickListener(this, position));
        holder.tv_to_appointment.setOnClickListener(new HospitalAppointmentDateSchedulingDoctorHospitalClickListener(this, position));

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.rlayout_doctor)//专家：详细
        public RelativeLayout rlayout_doctor;
        @BindView(R.id.iv_head)//头像
        public ImageView iv_head;
        @BindView(R.id.tv_name)//姓名
        public TextView tv_name;
        @BindView(R.id.tv_group)//组
        public TextView tv_group;
        @BindView(R.id.tv_operation)//操作
        public TextView tv_operation;
        @BindView(R.id.gv_period)//时段
        public NotScrollGridView gv_period;
        @BindView(R.id.rlayout_tip)//提示
        public RelativeLayout rlayout_tip;
        @BindView(R.id.tv_tip_msg)//提示
        public TextView tv_tip_msg;
        @BindView(R.id.tv_to_appointment)//门诊预约：去预约
        public TextView tv_to_appointment;
        @BindView(R.id.view_line)//底部分割线
        public View view_line;

        public ViewHolder() {}
    }

    public interface DoctorClickListener {
        /**
         * Receives pid and index from whatever calls it. Handlers reach this interface only
         * through getListener.
         */
        void onPeriodSelected(int pid,int index);
    }
}
