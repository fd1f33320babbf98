/*
 * Lists Physiotherapist entries by czyName on the platform's activated-state item, so a checked
 * entry is drawn with the activated background.
 */
package com.share.kouxiaoer.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.home.Physiotherapist;

import java.util.List;

/**
 * Lists the physiotherapists to choose from; the checked one is shown activated.
 */
public class ChoosePhysiotherapistContentAdapter extends BaseAdapter<Physiotherapist> {

    public ChoosePhysiotherapistContentAdapter(Context context, List<Physiotherapist> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null view is inflated; recycled rows are refilled below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_activated_1, parent, false);
        }
        Physiotherapist item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getCzyName());
        // Set on every bind, true or false, because a recycled row would otherwise keep the
        // activated look of its previous item.
        convertView.setActivated(item.isChecked());
        return convertView;
    }
}
