/*
 * Lists PhysiotherapyActionContent items on the platform's one-line item, each shown as its name
 * and money joined by two spaces.
 */
package com.share.kouxiaoer.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyActionContent;

import java.util.List;

/**
 * Lists the physiotherapy actions on sale with their price.
 */
public class BuyPhysiotherapyActionAdapter extends BaseAdapter<PhysiotherapyActionContent> {

    public BuyPhysiotherapyActionAdapter(Context context, List<PhysiotherapyActionContent> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null view is inflated; a recycled row keeps its layout and gets new text below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        PhysiotherapyActionContent item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getName() + "  " + item.getMoney());
        return convertView;
    }
}
