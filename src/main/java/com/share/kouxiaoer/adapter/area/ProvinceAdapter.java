/*
 * Lists Area entries by name on the platform's one-line list item, for choosing a province.
 */
package com.share.kouxiaoer.adapter.area;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.Area;

import java.util.List;

/**
 * Province picker: one row per area, its name.
 */
public class ProvinceAdapter extends BaseAdapter<Area> {

    public ProvinceAdapter(Context context, List<Area> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused because its only text is overwritten on every call; only a null
        // convertView is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        return convertView;
    }
}
