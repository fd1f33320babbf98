/*
 * Backs a list of ConsultationRecordNew rows on the platform's two-line item, with the doctor name
 * above the creation time. The list is read directly on every call, so changes to it show once the
 * adapter is told the data changed.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.share.kouxiaoer.model.ConsultationRecordNew;

import java.util.List;

/** The revisit records (RevisitRecorderActivity, RevisitRecordFragment): doctor and date a row. */
public class RecordAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Held as passed in, not copied; getCount and getView read it on every call, so it must not be
     * null.
     */
    private final List<ConsultationRecordNew> records;

    public RecordAdapter(Context context, List<ConsultationRecordNew> records) {
        inflater = LayoutInflater.from(context);
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public ConsultationRecordNew getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row already has the two-line layout, so only a null view is inflated; both
        // texts are overwritten below.
        if (view == null) {
            view = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ConsultationRecordNew record = records.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(record.getDoctorname());
        ((TextView) view.findViewById(android.R.id.text2)).setText(record.getCreatetime());
        return view;
    }
}
