/*
 * Shows SymptomType names on the platform's activated-state item, activated while isChecked is
 * true. Each bind gives the row a SymptomTypeClickListener built from this adapter and the
 * position. The OnItemClickListener is exposed through the static getItemClickListener.
 */
package com.share.kouxiaoer.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.home.SymptomType;

import java.util.List;

import app.adapter.listener.SymptomTypeClickListener;

/**
 * The symptom types as a grid of names; the checked type is shown activated. A tap goes to the
 * item click listener.
 */
public class ChooseSymptomTypeAdapter extends BaseAdapter<SymptomType> {
    public OnItemClickListener itemClickListener;

    public ChooseSymptomTypeAdapter(Context context, List<SymptomType> list) {
        super(context, list);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Returns null until setItemClickListener has been called.
     */
    public static OnItemClickListener getItemClickListener(ChooseSymptomTypeAdapter adapter) {
        return adapter.itemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_activated_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        // Written on each bind, false too, so a recycled row loses the highlight of the type it
        // showed before.
        convertView.setActivated(getItem(position).isChecked());
        // Replaced on each bind, so a reused row reports its current position.
        convertView.setOnClickListener(new SymptomTypeClickListener(this, position));
        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
