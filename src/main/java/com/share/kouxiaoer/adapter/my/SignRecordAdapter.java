/*
 * Shows SignRecord entries as rows with a title and a time range, recycling rows through a
 * ViewHolder kept in the view tag.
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
import com.share.kouxiaoer.entity.resp.main.SignRecord;

import java.util.List;

import app.util.SpanText;
import app.util.TextFormatUtils;

public class SignRecordAdapter extends BaseAdapter<SignRecord> {

    public SignRecordAdapter(Context context, List<SignRecord> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new rows are inflated and bound. The holder is stored in the tag so recycled rows
        // skip the view lookups.
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493165, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The title is the service name followed by the patient name in full-width parentheses. A
        // relative size of 0.857 is set on the builder, and the built span becomes the text.
        SpanText.SpanBuilder titleSpanBuilder = SpanText.create(getContext(), getItem(position).getServiceName());
        titleSpanBuilder.append("（" + getItem(position).getPatientName() + "）");
        titleSpanBuilder.setRelativeSize(0.857f);
        holder.tv_title.setText(titleSpanBuilder.build());

        String startTime = getItem(position).getStartTime();
        // Dashes become dots, so a value shaped like yyyy-MM-dd is shown as yyyy.MM.dd. The check
        // skips the replacement when the value is empty.
        if (!TextFormatUtils.isEmpty(startTime)) {
            startTime = startTime.replaceAll("-", ".");
        }

        String nextTime = getItem(position).getNextTime();
        if (!TextFormatUtils.isEmpty(nextTime)) {
            nextTime = nextTime.replaceAll("-", ".");
        }

        // Start and next time are joined with a spaced dash. Because their own dashes were already
        // turned into dots, the separator stays distinguishable.
        holder.tv_time.setText(startTime + " - " + nextTime);

        return convertView;
    }

    /**
     * Its fields are filled by SignRecordAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs
     * on a new row.
     */
    static class ViewHolder {

        @BindView(R.id.tv_title)
        public TextView tv_title;

        @BindView(R.id.tv_time)
        public TextView tv_time;

        @BindView(R.id.tv_deduction_record)
        public TextView tv_deduction_record;

        public ViewHolder() {}

    }

}
