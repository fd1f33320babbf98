/*
 * Shows one deduction per row in the platform's one-line layout. The text is the amount, followed
 * by two spaces and the error message only when that message is non-null. For example, an amount
 * of 50 with a null message shows just "50". A recycled row is rewritten in full on each bind.
 */
package com.share.kouxiaoer.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.my.DeductionRecord;

import java.util.List;

/**
 * Lists the deductions of a signed service: amount, and the error message of a failed one.
 */
public class DeductionRecordAdapter extends BaseAdapter<DeductionRecord> {

    public DeductionRecordAdapter(Context context, List<DeductionRecord> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        DeductionRecord item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getAmount() + (item.getErrMsg() == null ? "" : "  " + item.getErrMsg()));
        return convertView;
    }
}
