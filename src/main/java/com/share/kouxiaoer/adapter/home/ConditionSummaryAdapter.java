/*
 * Builds each row in code as a vertical LinearLayout with two TextViews: the page name above its
 * condition summary. Both texts pass through TextFormatUtils.trimOrDefault with an empty default.
 * A tap goes to a ConditionSummaryClickListener given this adapter and the position. The
 * registered OnSummaryItemClickListener is exposed through the static getListener and is null
 * until set.
 */
package com.share.kouxiaoer.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.listener.ConditionSummaryClickListener;
import app.util.TextFormatUtils;

import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.home.ConditionConllectPageType;

import java.util.List;

/**
 * Rows of the condition summary: each collected page's name and the summary of its answers;
 * tapping a row reports its position.
 */
public class ConditionSummaryAdapter extends BaseAdapter<ConditionConllectPageType> {

    public interface OnSummaryItemClickListener {
        void onItemClick(int position);
    }

    public OnSummaryItemClickListener listener;

    public ConditionSummaryAdapter(Context context, List<ConditionConllectPageType> data) {
        super(context, data);
    }

    // Lets the row click listener reach the registered callback.
    public static OnSummaryItemClickListener getListener(ConditionSummaryAdapter adapter) {
        return adapter.listener;
    }

    public void setOnSummaryItemClickListener(OnSummaryItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        TextView name;
        TextView summary;
        // A recycled LinearLayout is one this method built, so child 0 is the name and child 1 is
        // the summary. Changing the order of the addView calls below would swap them.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
            name = (TextView) row.getChildAt(0);
            summary = (TextView) row.getChildAt(1);
        } else {
            row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            // Converts 12 dp to pixels; at density 2.0 this gives 24 px of padding on each side.
            int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            name = new TextView(getContext());
            summary = new TextView(getContext());
            row.addView(name);
            row.addView(summary);
        }
        name.setText(TextFormatUtils.trimOrDefault(getItem(position).getName(), ""));
        summary.setText(TextFormatUtils.trimOrDefault(getItem(position).getConditionSummaryText(), ""));
        // Set on every bind, so a reused row reports its current position.
        row.setOnClickListener(new ConditionSummaryClickListener(this, position));
        return row;
    }
}
