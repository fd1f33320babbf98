/*
 * Fills each popup grid cell, using the same item layout as the headline tabs, with an order tab's
 * title. It sets the cell selected from the tab's checked flag. Both are rewritten on each bind so
 * that recycled cells stay correct.
 */
package com.share.kouxiaoer.adapter.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.my.MyOrderTab;

import java.util.List;

/**
 * Order tabs in the popup grid; the checked one is shown selected.
 */
public class PopMyOrderTabAdapter extends BaseAdapter<MyOrderTab> {

    public PopMyOrderTabAdapter(Context context, List<MyOrderTab> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_appointment_doctor_group_type, null);
        }
        TextView name = convertView.findViewById(R.id.tv_type);
        name.setText(getItem(position).getTitle());
        // Writing false as well as true clears the mark a recycled cell carried.
        name.setSelected(getItem(position).isChecked());
        return convertView;
    }
}
