/*
 * Lists scheduling dates. Each row shows the date with its weekday, a nested list of that date's
 * hospitals, and a divider under every row but the last. getView recycles rows through a tagged
 * ViewHolder. It formats the date by parsing the item's string with DateUtil.dateFormat into
 * millis and reformatting them with chineseDayWeekFormat. For the date's hospitals it builds a
 * DoctorSchedulingDetailDateHospitalAdapter_v2. Each nested adapter gets a
 * DoctorSchedulingDateCallback made from this adapter and the date position. This adapter's own
 * OnDatePeriodClickListener is stored by setListener and read through the static getListener.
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
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorSchedulingDetailDate;

import java.util.List;

import app.util.DateUtil;

import listener.DoctorSchedulingDateCallback;

public class DoctorSchedulingDetailDateAdapter_V2 extends BaseAdapter<DoctorSchedulingDetailDate> {

    /**
     * Null until setListener is called. It is public, and the static getListener reads it too.
     */
    public OnDatePeriodClickListener listener;

    public DoctorSchedulingDetailDateAdapter_V2(Context context, List<DoctorSchedulingDetailDate> list) {
        super(context, list);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(this.getContext(), 2131493112, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 日期+周几
        holder.tv_date_and_week.setText(DateUtil.formatMillis(DateUtil.parseMillis(getItem(position).getDate(), DateUtil.dateFormat), DateUtil.chineseDayWeekFormat));

        // 医院列表
        if (getItem(position).getDateHospitalList() != null && getItem(position).getDateHospitalList().size() > 0) {
            // A new nested adapter is created on every getView call, even for a recycled row. The
            // previous row's adapter is simply replaced by setAdapter.
            DoctorSchedulingDetailDateHospitalAdapter_v2 dateHospitalAdapter = new DoctorSchedulingDetailDateHospitalAdapter_v2(getContext(), getItem(position).getDateHospitalList());
            holder.lv_hospital.setAdapter(dateHospitalAdapter);
            // The callback is given this adapter and the date's position. The nested list is made
            // visible only after its adapter and listener are set.
            dateHospitalAdapter.setListener(new DoctorSchedulingDateCallback(this, position));
            holder.lv_hospital.setVisibility(View.VISIBLE);
        } else {
            // An empty or null hospital list hides the nested list. The previous adapter of a
            // recycled row stays attached but is not shown.
            holder.lv_hospital.setVisibility(View.GONE);
        }

        // 设置线条
        if (position == getCount() - 1) {
            // Only the last row loses its divider. With 3 dates, only position 2 equals getCount()
            // - 1 and hides the line, while positions 0 and 1 show it.
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_date_and_week)
        public TextView tv_date_and_week;
        @BindView(R.id.lv_hospital)
        public NotScrollListView lv_hospital;
        @BindView(R.id.view_line)
        public View view_line;

    }

    public void setListener(OnDatePeriodClickListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor for an adapter's listener. It returns null when setListener was never called
     * on that adapter.
     */
    public static OnDatePeriodClickListener getListener(DoctorSchedulingDetailDateAdapter_V2 adapter) {
        return adapter.listener;
    }

    /**
     * Called with a date position, a hospital position and pstPosition, in that order.
     */
    public interface OnDatePeriodClickListener {
        void onPeriodClick(int datePosition, int hosPosition, int pstPosition);
    }

}
