/*
 * Renders each prepaid project of an appointment list as one row with a title, price, remaining
 * count, usable stores, validity period, usable weekdays, a tag for online booking or offline use,
 * and a book button. getView inflates a row only when no recycled view is given; otherwise it
 * reuses the holder kept in the view's tag. Clicks on the detail link and the book button go to
 * listener objects built with this adapter and the row position. The detailListener field is set
 * from outside through setDetailListener and can be read back through the static getter.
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
import com.share.kouxiaoer.entity.resp.main.my.AppointmentWaitProject;

import java.util.List;

import app.util.TextFormatUtils;

import app.click.listeners.ProjectDescClickListener;
import app.click.listeners.ProjectClickListener;

public class MyAppointmentContentProjectAdapter extends BaseAdapter<AppointmentWaitProject> {

    /**
     * Null until setDetailListener is called.
     */
    public DetailClickListener detailListener;

    public MyAppointmentContentProjectAdapter(Context context, List<AppointmentWaitProject> data) {
        super(context, data);
    }

    /**
     * Returns the adapter's current listener, which may still be null.
     */
    public static DetailClickListener getDetailListener(MyAppointmentContentProjectAdapter adapter) {
        return adapter.detailListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and bound only when there is no recycled view. Otherwise the
        // holder stored in the view's tag is reused, so each field below is set on both branches
        // of its condition to overwrite values left from an earlier item.
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493134, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_title.setText(getItem(position).getFymc());
        // The advice label shows only for items flagged by isAdvice. GONE removes it from the
        // layout instead of leaving a blank gap.
        if (getItem(position).isAdvice()) {
            holder.tv_advice.setVisibility(View.VISIBLE);
        } else {
            holder.tv_advice.setVisibility(View.GONE);
        }
        // Records whether the item is booked online. The book button later needs this flag
        // together with isUse.
        boolean showAppoint = false;
        // Case is ignored. Show types such as "app" or "OfflineApp" both contain APP after
        // upper-casing and select the online tag; an empty type selects the offline one.
        if (!TextFormatUtils.isEmpty(getItem(position).getFyShowType()) && getItem(position).getFyShowType().toUpperCase().contains("APP")) {
            holder.tv_tag.setText("在线预约");
            holder.tv_tag.setBackgroundResource(2131231004);
            showAppoint = true;
        } else {
            holder.tv_tag.setText("线下使用");
            holder.tv_tag.setBackgroundResource(2131231015);
        }
        // Shows the remaining count followed by a unit label; a count of 3 becomes "3张可用".
        holder.tv_usable_number.setText(getItem(position).getSurplusCount() + "张可用");
        // Without a description the detail link is hidden. With one, it gets a listener tied to
        // this row's position.
        if (TextFormatUtils.isEmpty(getItem(position).getDesc())) {
            holder.tv_detail.setVisibility(View.GONE);
        } else {
            holder.tv_detail.setOnClickListener(new ProjectDescClickListener(this, position));
            holder.tv_detail.setVisibility(View.VISIBLE);
        }
        // The price is prefixed with the yuan sign after passing through trimTrailingZeros.
        holder.tv_price.setText("¥" + TextFormatUtils.trimTrailingZeros(getItem(position).getFyUnitPrice()));
        // An empty store list falls back to the label "全店通用".
        holder.tv_usable_hospital.setText(TextFormatUtils.isEmpty(getItem(position).getOrgNames()) ? "全店通用" : getItem(position).getOrgNames());
        // The start time falls back to the buy time, then to an empty string, and the end time
        // falls back to "永久有效". With no start and no buy time the row shows only the end; with
        // start S and no end it shows "S~永久有效".
        String useStartTime = TextFormatUtils.isEmpty(getItem(position).getUseStartTime()) ? TextFormatUtils.isEmpty(getItem(position).getBuyTime()) ? "" : getItem(position).getBuyTime() : getItem(position).getUseStartTime();
        String useEndTime = TextFormatUtils.isEmpty(getItem(position).getUseEndTime()) ? "永久有效" : getItem(position).getUseEndTime();
        String useTime = TextFormatUtils.isEmpty(useStartTime) ? useEndTime : useStartTime + "~" + useEndTime;
        holder.tv_usable_datetime.setText(useTime);
        // For example, "1,3" becomes the name for day 1, two spaces, and the name for day 3. An
        // empty value shows "不限日期".
        String weeks = getItem(position).getWeeks();
        // day numbers 1-7 are replaced by weekday names
        weeks = TextFormatUtils.isEmpty(weeks) ? "不限日期" : weeks.replaceAll("1", TextFormatUtils.getWeekdayName(1))
                .replaceAll("2", TextFormatUtils.getWeekdayName(2))
                .replaceAll("3", TextFormatUtils.getWeekdayName(3))
                .replaceAll("4", TextFormatUtils.getWeekdayName(4))
                .replaceAll("5", TextFormatUtils.getWeekdayName(5))
                .replaceAll("6", TextFormatUtils.getWeekdayName(6))
                .replaceAll("7", TextFormatUtils.getWeekdayName(7))
                .replaceAll(",", "  ");
        holder.tv_usable_date.setText(weeks);
        // Booking is enabled only for online items that isUse also allows. Every other item gets a
        // disabled button labelled "不可预约" and no new listener.
        if (showAppoint && getItem(position).isUse()) {
            holder.tv_appointment.setEnabled(true);
            holder.tv_appointment.setText("立即预约");
            holder.tv_appointment.setBackgroundResource(2131231004);
            holder.tv_appointment.setOnClickListener(new ProjectClickListener(this, position));
        } else {
            holder.tv_appointment.setEnabled(false);
            holder.tv_appointment.setText("不可预约");
            holder.tv_appointment.setBackgroundResource(2131230992);
        }
        return convertView;
    }

    public void setDetailListener(DetailClickListener listener) {
        this.detailListener = listener;
    }

    /**
     * Callback that receives the position of a project row in this adapter.
     */
    public interface DetailClickListener {
        void onDetailClick(int position);
    }

    /**
     * The field names must match the binding class that ButterKnife.bind finds from this class's
     * name plus _ViewBinding. Renaming a field needs the same change there.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_advice)
        public TextView tv_advice;
        @BindView(R.id.tv_tag)
        public TextView tv_tag;
        @BindView(R.id.tv_price)
        public TextView tv_price;
        @BindView(R.id.tv_usable_number)
        public TextView tv_usable_number;
        @BindView(R.id.tv_detail)
        public TextView tv_detail;
        @BindView(R.id.tv_usable_hospital)
        public TextView tv_usable_hospital;
        @BindView(R.id.tv_usable_datetime)
        public TextView tv_usable_datetime;
        @BindView(R.id.tv_usable_date)
        public TextView tv_usable_date;
        @BindView(R.id.tv_appointment)
        public TextView tv_appointment;
        public ViewHolder() {
        }
    }
}
