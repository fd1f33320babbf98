/*
 * Shows AMap input Tip results on the platform's two-line item: the tip name on top, and below it
 * the district followed directly by the address.
 */
package com.share.kouxiaoer.adapter.area;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;

import java.util.List;

/**
 * 地址搜索结果: one row per tip, its name over its district and address.
 */
public class SearchAddressResultAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Held as passed in; getCount and getItem read it directly, so it must not be null.
     */
    public final List<Tip> tips;

    public SearchAddressResultAdapter(Context context, List<Tip> tips) {
        this.context = context;
        this.tips = tips;
    }

    @Override
    public int getCount() {
        return tips.size();
    }

    @Override
    public Tip getItem(int position) {
        return tips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        Tip tip = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(tip.getName());
        // A null address counts as empty, so the second line is the district alone; for district D
        // with a null address it shows D.
        String address = tip.getAddress() == null ? "" : tip.getAddress();
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(tip.getDistrict() + address);
        return convertView;
    }
}
