/*
 * Renders the records of one date group, one row per MedicalRecord, showing jzrq as a time, the
 * doctor and patient names, and zd. Each row view is tagged with a ViewHolder on first inflation
 * and reused from the tag afterwards. Each bind attaches a MedicalRecordTimeContentClickListener
 * built from this adapter and the row position. That object can reach the OnItemClickListener set
 * here through the static getListener.
 */
package com.share.kouxiaoer.adapter.my;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.my.MedicalRecord;

import java.util.List;

import app.util.DateUtil;
import app.util.TextFormatUtils;

import app.click.listeners.MedicalRecordTimeContentClickListener;

public class MedicalRecordTimeContentAdapter extends BaseAdapter<MedicalRecord> {

    public OnItemClickListener listener;

    // Used by the click listeners to reach the adapter's callback.
    public static OnItemClickListener getListener(MedicalRecordTimeContentAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public MedicalRecordTimeContentAdapter(Context context, List<MedicalRecord> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MedicalRecordTimeContentAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493131, null);
            viewHolder = new MedicalRecordTimeContentAdapter.ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MedicalRecordTimeContentAdapter.ViewHolder) convertView.getTag();
        }

        if (!TextFormatUtils.isEmpty(getItem(position).getJzrq())) {
            // getJzrq is parsed to milliseconds with DateUtil.dateTimeFormat and printed again
            // with DateUtil.dotDateFormat, so only the display format changes. The stored text
            // must follow the first pattern.
            String time = DateUtil.formatMillis(DateUtil.parseMillis(getItem(position).getJzrq(), DateUtil.dateTimeFormat), DateUtil.dotDateFormat);
            viewHolder.tv_time.setText(time);
        } else {
            // The time is cleared rather than skipped, so a recycled row does not show the
            // previous record's time.
            viewHolder.tv_time.setText("");
        }
        viewHolder.tv_doctor_name.setText(getItem(position).getDoctorName());
        viewHolder.tv_patient_name.setText(getItem(position).getPatientName());
        viewHolder.tv_diagnose.setText(getItem(position).getZd());
        // A View holds one OnClickListener, so this replaces a recycled row's listener and clicks
        // report the position bound now.
        convertView.setOnClickListener(new MedicalRecordTimeContentClickListener(this, position));

        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    static class ViewHolder {
        @BindView(R.id.tv_time)
        public TextView tv_time;
        @BindView(R.id.tv_doctor_name)
        public TextView tv_doctor_name;
        @BindView(R.id.tv_patient_name)
        public TextView tv_patient_name;
        @BindView(R.id.tv_diagnose)
        public TextView tv_diagnose;

        public ViewHolder() {}
    }
}
