/*
 * Fills list rows for consultation records. getView inflates or reuses a row, keeps its ViewHolder
 * in the row tag, and writes the date, doctor, patient and service type. It then maps the record's
 * status code onto the two status views and their styling. A badge is created once per status view
 * and cached in that view's tag, and the record's red-dot flag goes to one badge or the other
 * depending on whether the status is 29. Clicks on the status views go to listener objects built
 * with this adapter and the row position, and the adapter keeps a ConsultationRecordListener set
 * from outside.
 */
package com.share.kouxiaoer.adapter.home;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldevex.lib_common.view.badgeview.QBadgeView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.home.ConsultationRecord;

import java.util.List;

import app.adapter.listener.ConsultationRecordCancelListener;
import app.adapter.listener.ConsultationRecordClickListener;
import app.util.TextFormatUtils;

/**
 * 就诊记录adapter
 */
public class ConsultationRecordAdapter extends BaseAdapter<ConsultationRecord> {

    /**
     * Callback target for row actions; it stays null until setListener is called.
     */
    public ConsultationRecordListener listener;

    public ConsultationRecordAdapter(Context context, List<ConsultationRecord> list) {
        super(context, list);
    }

    /**
     * Static accessor for the listener field of the given adapter; it returns null if no listener
     * has been set.
     */
    public static ConsultationRecordListener getListener(ConsultationRecordAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(ConsultationRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is available for reuse, so a new row is inflated and
        // bound once. Reused rows carry their holder in the tag, which is why the tag is set right
        // after binding.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_consultation_record, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_date.setText(getItem(position).getCreateTime());
        holder.tv_doctor_name.setText(TextFormatUtils.trimOrDefault(getItem(position).getDoctorName(), "--"));
        holder.tv_patient_name.setText(getItem(position).getPatientName());
        // Types 1 and 2 get a label; any other type clears it.
        switch (getItem(position).getType()) {
            case 1:
                holder.tv_conslltation_type_name.setText("快诊服务");
                break;
            case 2:
                holder.tv_conslltation_type_name.setText("名医在线");
                break;
            default:
                holder.tv_conslltation_type_name.setText("");
                break;
        }
        // Recycled rows keep the previous record's styling. The red background and text color are
        // restored here, and tv_status and the already-appraised view are hidden, before the
        // status switch changes only what its case needs.
        holder.tv_status_or_to_appraise.setBackgroundResource(R.drawable.bg_status_consultation_red);
        holder.tv_status_or_to_appraise.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.red, null));
        holder.tv_status.setVisibility(View.GONE);
        holder.tv_to_already_appraise.setVisibility(View.GONE);

        // Status codes 19, 20 to 24, 26, -9 and -8 each get a label written to both status views;
        // 29 gets the appraisal handling below; any other code blanks both texts. tv_status stays
        // hidden for every code except 29.
        switch (getItem(position).getStatus()) {
            case 19:
                holder.tv_status_or_to_appraise.setText("待自助问答");
                holder.tv_status.setText("待自助问答");
                break;
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                holder.tv_status_or_to_appraise.setText("就诊中");
                holder.tv_status.setText("就诊中");
                break;
            // Status 26 swaps only the background to yellow; the red text color from the reset
            // stays.
            case 26:
                holder.tv_status_or_to_appraise.setText("待付款");
                holder.tv_status_or_to_appraise.setBackgroundResource(R.drawable.bg_status_consultation_yellow);
                holder.tv_status.setText("待付款");
                break;
            case -9:
                holder.tv_status_or_to_appraise.setText("已退费");
                holder.tv_status.setText("已退费");
                holder.tv_status_or_to_appraise.setBackgroundResource(R.drawable.bg_status_consultation_gray);
                break;
            case -8:
                holder.tv_status_or_to_appraise.setText("退费中");
                holder.tv_status.setText("退费中");
                holder.tv_status_or_to_appraise.setBackgroundResource(R.drawable.bg_status_consultation_gray);
                break;
            // Status 29 switches to green styling, then picks the action text from the local
            // appraisal status. It is the only case that makes tv_status visible.
            case 29:
                holder.tv_status_or_to_appraise.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.green, null));
                holder.tv_status_or_to_appraise.setBackgroundResource(R.drawable.bg_status_consultation_green);
                // The default label matches case 2, but only case 2 also shows the
                // already-appraised view. Case 1 goes back to red text with its own background.
                switch (getItem(position).getLocalAppraiseStatus()) {
                    default:
                        holder.tv_status_or_to_appraise.setText("再次咨询");
                        break;
                    case 1:
                        holder.tv_status_or_to_appraise.setText("待评价");
                        holder.tv_status_or_to_appraise.setBackgroundResource(2131230829);
                        holder.tv_status_or_to_appraise.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.red, null));
                        break;
                    case 2:
                        holder.tv_status_or_to_appraise.setText("再次咨询");
                        holder.tv_to_already_appraise.setVisibility(View.VISIBLE);
                        break;
                }
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.tv_status.setText("咨询结束");
                break;
            default:
                holder.tv_status_or_to_appraise.setText("");
                holder.tv_status.setText("");
                break;
        }

        // Badge value is -1 when the record carries the red-dot flag, otherwise 0.
        int currentRedDotCount = 0;
        if (getItem(position).isLocalRedDot()) {
            currentRedDotCount = -1;
        }

        // The badge is created once per view and cached in the view's tag, so a reused row updates
        // the same badge instead of binding another one to the target.
        Object objTag = holder.tv_status_or_to_appraise.getTag();
        QBadgeView badgeView;
        if (objTag == null) {
            badgeView = new QBadgeView(parent.getContext());
            badgeView.setBadgeGravity(Gravity.END | Gravity.TOP).bindTarget(holder.tv_status_or_to_appraise).setShowShadow(false).setBadgeTextSize(8.0F, true).setExactMode(false)
                    .setBadgePadding(3.0F, true)
                    .setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.error));
            // For status 29 the flag goes to the tv_status badge and this one is set to 0; for any
            // other status it is the reverse. Example: status 26 with the red dot gives this badge
            // -1 and the tv_status badge 0, while status 29 with the dot gives 0 here and -1
            // there.
            if (getItem(position).getStatus() != 29) {
                badgeView.setBadgeNumber(currentRedDotCount);
            } else {
                badgeView.setBadgeNumber(0);
            }
            holder.tv_status_or_to_appraise.setTag(badgeView);
        } else {
            badgeView = (QBadgeView) objTag;
            if (getItem(position).getStatus() != 29) {
                badgeView.setBadgeNumber(currentRedDotCount);
            } else {
                badgeView.setBadgeNumber(0);
            }
        }

        objTag = holder.tv_status.getTag();
        if (objTag == null) {
            badgeView = new QBadgeView(parent.getContext());
            badgeView.setBadgeGravity(Gravity.END | Gravity.TOP).bindTarget(holder.tv_status).setShowShadow(false).setBadgeTextSize(8.0F, true).setExactMode(false)
                    .setBadgePadding(3.0F, true)
                    .setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.error));
            if (getItem(position).getStatus() != 29) {
                badgeView.setBadgeNumber(0);
            } else {
                badgeView.setBadgeNumber(currentRedDotCount);
            }
            holder.tv_status.setTag(badgeView);
        } else {
            badgeView = (QBadgeView) objTag;
            if (getItem(position).getStatus() != 29) {
                badgeView.setBadgeNumber(0);
            } else {
                badgeView.setBadgeNumber(currentRedDotCount);
            }
        }

        // New listeners are attached on every bind, so the captured position always matches the
        // record now shown in this row.
        holder.tv_status_or_to_appraise.setOnClickListener(new ConsultationRecordClickListener(this, position));
        holder.tv_to_already_appraise.setOnClickListener(new ConsultationRecordCancelListener(this, position));

        return convertView;
    }

    /**
     * Holds the row's views. ButterKnife.bind fills its fields through the matching binding class,
     * and unbinding that binding nulls them.
     */
    static class ViewHolder {

        @BindView(R.id.layout_content)
        public LinearLayout layout_content;
        @BindView(R.id.tv_date)
        public TextView tv_date;
        @BindView(R.id.tv_status)
        public TextView tv_status;
        @BindView(R.id.tv_patient_name)
        public TextView tv_patient_name;
        @BindView(R.id.tv_doctor_name)
        public TextView tv_doctor_name;
        @BindView(R.id.tv_status_or_to_appraise)
        public TextView tv_status_or_to_appraise;
        @BindView(R.id.tv_to_already_appraise)
        public TextView tv_to_already_appraise;
        @BindView(R.id.tv_conslltation_type_name)
        public TextView tv_conslltation_type_name;

        public ViewHolder() {}
    }


    /**
     * Row-level callbacks, each given the list position of the record.
     */
    public interface ConsultationRecordListener {

        void onAppraiseClick(int position);

        void onConsultAgainClick(int position);

        void onItemClick(int position);

        void onCancelClick(int position);
    }

}
