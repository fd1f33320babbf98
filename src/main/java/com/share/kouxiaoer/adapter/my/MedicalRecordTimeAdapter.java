/*
 * Renders a list of MedicalRecordTime groups, one row per group: the group's date, with a nested
 * NotScrollListView below it. A MedicalRecordTimeContentAdapter fills that nested list with the
 * group's records. Clicks inside a nested list go to a MedicalRecordTimeItemListener, which is
 * given this adapter and the outer row position. That object can reach the
 * OnItemChildClickListener stored here through getListener. The field stays null until setListener
 * is called.
 */
package com.share.kouxiaoer.adapter.my;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.my.MedicalRecordTime;

import java.util.List;

import app.util.TextFormatUtils;

import app.click.listeners.MedicalRecordTimeItemListener;

public class MedicalRecordTimeAdapter extends BaseAdapter<MedicalRecordTime> {

    public OnItemChildClickListener listener;

    // Used by the click listeners to reach the adapter's callback.
    public static OnItemChildClickListener getListener(MedicalRecordTimeAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }

    public MedicalRecordTimeAdapter(Context context, List<MedicalRecordTime> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MedicalRecordTimeAdapter.ViewHolder viewHolder;
        // A row is inflated and bound only when no recycled view is offered. Otherwise the holder
        // stored in the view's tag on the first pass is reused, which skips the id lookups.
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493130, null);
            viewHolder = new MedicalRecordTimeAdapter.ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MedicalRecordTimeAdapter.ViewHolder) convertView.getTag();
        }

        if (!TextFormatUtils.isEmpty(getItem(position).getDate())) {
            viewHolder.tv_time_title.setText(getItem(position).getDate());
        } else {
            // Blank text is set explicitly because a recycled row would otherwise keep the date of
            // the group it showed before.
            viewHolder.tv_time_title.setText("");
        }

        if (getItem(position).getMedicalRecordList() != null && getItem(position).getMedicalRecordList().size() > 0) {
            // A fresh content adapter is built on every bind of a group with records. For example,
            // a group of three records yields a three-row nested list even in a recycled row.
            MedicalRecordTimeContentAdapter contentAdapter = new MedicalRecordTimeContentAdapter(getContext(), getItem(position).getMedicalRecordList());
            viewHolder.lv_content.setAdapter(contentAdapter);
            contentAdapter.setListener(new MedicalRecordTimeItemListener(this, position));
            viewHolder.lv_content.setVisibility(View.VISIBLE);
        } else {
            // With a null or empty record list the nested list is only hidden. A recycled row
            // keeps whatever adapter it had attached.
            viewHolder.lv_content.setVisibility(View.GONE);
        }

        return convertView;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(int parentPosition, int childPosition);
    }

    static class ViewHolder {
        @BindView(R.id.tv_time_title)
        public TextView tv_time_title;
        @BindView(R.id.lv_content)
        public NotScrollListView lv_content;

        public ViewHolder() {}
    }
}
