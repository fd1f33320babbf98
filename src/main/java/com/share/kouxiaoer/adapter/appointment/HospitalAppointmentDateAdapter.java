/*
 * Feeds a RecyclerView with one row per appointment date, showing the weekday and day text. The
 * day cell's color and background depend on whether the item is checked. On each bind the day cell
 * gets a new click handler that holds this adapter and the row position. The DateClickListener
 * stored through setListener is what the static getListener hands back to code that holds only the
 * adapter.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.support.v4.content.res.ResourcesCompat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseRecyclerViewAdapter;
import com.share.kouxiaoer.entity.resp.main.appointment.HospitalAppointmentDate;

import java.util.List;

import listener.HospitalAppointmentDateClickListener;

/**门诊预约，时间选择 适配器: HospitalAppointmentDateAdapter*/
public class HospitalAppointmentDateAdapter extends BaseRecyclerViewAdapter<HospitalAppointmentDate> {

    /**
     * Null until setListener is called; getListener returns whatever is stored here at the time.
     */
    public DateClickListener listener; //日期点击监听器

    public HospitalAppointmentDateAdapter(Context context, List<HospitalAppointmentDate> data) {
        super(context, data);
    }

    /** 供外部点击监听类获取监听器 */
    public static DateClickListener getListener(HospitalAppointmentDateAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(DateClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // The cast holds because onCreateViewHolder below only ever returns this inner ViewHolder.
        ViewHolder tagHolder = (ViewHolder) holder;

        if (tagHolder == null) return;

        tagHolder.tv_week.setText(this.getData().get(position).getWeek());
        tagHolder.tv_date.setText(this.getData().get(position).getDay());

        // Both branches set the color and the background, because a reused row would otherwise
        // keep the checked or unchecked look of the item it showed before.
        if (this.getData().get(position).isChecked()) {//是否选中
            tagHolder.tv_date.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099746, null));
            tagHolder.tv_date.setBackgroundResource(2131231016);
        } else {
            tagHolder.tv_date.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099762, null));
            tagHolder.tv_date.setBackgroundResource(2131099730);
        }

        // A new handler is attached on every bind, so its captured position always matches the
        // item now shown in this reused row.
        tagHolder.tv_date.setOnClickListener(new HospitalAppointmentDateClickListener(this, position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed but attachToRoot is false, so the row gets layout params from the
        // parent while the RecyclerView does the attaching itself.
        View view = LayoutInflater.from(getContext()).inflate(2131493119, parent, false);

        return new ViewHolder(view);
    }

    protected class ViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        @BindView(R.id.tv_week)//星期
        public TextView tv_week;
        @BindView(R.id.tv_date)//日期
        public TextView tv_date;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface DateClickListener {
        /**
         * 点击日期
         *
         * @param position 索引
         */
        void onDateClick(int position);
    }
}
