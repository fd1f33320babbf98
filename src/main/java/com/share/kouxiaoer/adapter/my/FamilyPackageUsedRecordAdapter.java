/*
 * Shows each use of a family package in the platform's two-line layout. The first line joins the
 * item name and the description with two spaces. The second line shows the creation time as the
 * server gives it, without reformatting. Rows are inflated only when none can be recycled, and
 * both lines are rewritten on every bind.
 */
package com.share.kouxiaoer.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.my.FamilyPackageUsedRecord;

import java.util.List;

/**
 * The uses of the user's family packages: item name and what it was used for, and when.
 */
public class FamilyPackageUsedRecordAdapter extends BaseAdapter<FamilyPackageUsedRecord> {

    public FamilyPackageUsedRecordAdapter(Context context, List<FamilyPackageUsedRecord> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        FamilyPackageUsedRecord item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getItemName() + "  " + item.getDesc());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getCreateTime());
        return convertView;
    }
}
