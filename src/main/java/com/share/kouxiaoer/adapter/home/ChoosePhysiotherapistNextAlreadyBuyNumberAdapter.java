/*
 * Lists AlreadyBuyPhysiotherapyNumber items on the platform's activated-state item, each as its
 * fymc and surplusCount joined by two spaces. The row is drawn activated while isLocalEnable is
 * true.
 */
package com.share.kouxiaoer.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.home.AlreadyBuyPhysiotherapyNumber;

import java.util.List;

/**
 * Lists the bought packages with their remaining count; the selected one (localEnable) is shown activated.
 */
public class ChoosePhysiotherapistNextAlreadyBuyNumberAdapter extends BaseAdapter<AlreadyBuyPhysiotherapyNumber> {

    public ChoosePhysiotherapistNextAlreadyBuyNumberAdapter(Context context, List<AlreadyBuyPhysiotherapyNumber> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_activated_1, parent, false);
        }
        // Example: fymc A with surplusCount 3 shows as "A  3".
        AlreadyBuyPhysiotherapyNumber item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getFymc() + "  " + item.getSurplusCount());
        // Both states are written on each bind, so a recycled row drops the highlight of its
        // previous item.
        convertView.setActivated(item.isLocalEnable());
        return convertView;
    }
}
