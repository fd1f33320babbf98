/*
 * Fills each popup grid cell, using the doctor group type item layout, with a headline category's
 * name. It marks the cell selected when the category's local checked flag is set. The selected
 * state is written on every bind, so a recycled cell drops the mark of the category it showed
 * before.
 */
package com.share.kouxiaoer.adapter.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.home.HealthHeadlinesType;

import java.util.List;

/**
 * Headline categories in the popup grid; the checked one is shown selected.
 */
public class PopHealthHeadlinesTabAdapter extends BaseAdapter<HealthHeadlinesType> {

    public PopHealthHeadlinesTabAdapter(Context context, List<HealthHeadlinesType> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_appointment_doctor_group_type, null);
        }
        TextView name = convertView.findViewById(R.id.tv_type);
        name.setText(getItem(position).getName());
        // The view's selected state, not its text, carries the choice, so the layout's state-based
        // styling shows which cell is picked.
        name.setSelected(getItem(position).isLocalChecked());
        return convertView;
    }
}
