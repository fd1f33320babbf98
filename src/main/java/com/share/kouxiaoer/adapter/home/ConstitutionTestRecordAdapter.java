/*
 * Binds each constitution test record to a row of the platform's one-line list layout and shows
 * only the record's id. A row is inflated only when the list offers no view to recycle. Every call
 * then writes the text again, so a reused row never keeps the id of the record it showed before.
 */
package com.share.kouxiaoer.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestRecord;

import java.util.List;

/**
 * Lists the physique test records, one row per record.
 */
public class ConstitutionTestRecordAdapter extends BaseAdapter<ConstitutionTestRecord> {

    public ConstitutionTestRecordAdapter(Context context, List<ConstitutionTestRecord> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with the parent and false applies the parent's layout params without
            // attaching the row, because the list view attaches rows itself.
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ConstitutionTestRecord item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getRecordId());
        return convertView;
    }
}
