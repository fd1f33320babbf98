/*
 * Shows each patient found for a card binding as a single-choice row reading name, two spaces,
 * then patient number. The checked state comes from the data item's own flag, not from the list
 * view's choice mode. To change the choice, callers update the items' flags and refresh the
 * adapter.
 */
package com.share.kouxiaoer.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.my.AuthenticationBPatientInfo;

import java.util.List;

/**
 * Patients found for a card binding: one row each, the name and patient number, checked when the
 * row is the chosen one.
 */
public class AuthenticationBPatientInfoAdapter extends BaseAdapter<AuthenticationBPatientInfo> {

    public AuthenticationBPatientInfoAdapter(Context context, List<AuthenticationBPatientInfo> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        AuthenticationBPatientInfo info = getItem(position);
        // The cast holds because the root of simple_list_item_single_choice is a CheckedTextView.
        CheckedTextView text = (CheckedTextView) convertView;
        text.setText(info.getPatientName() + "  " + info.getPatientNo());
        // The checked state is set on every bind, so a recycled row does not keep the check of the
        // item it showed before.
        text.setChecked(info.isChecked());
        return convertView;
    }
}
