/*
 * Lays out one view per adapter item in a single horizontal row inside a scroll view without a
 * scroll bar. setAdapter swaps the data-set observer and calls fill. fill, which also runs
 * whenever the adapter reports a change or invalidation, makes the row match the adapter. Item
 * views are reused by index and given a click handler that reports the item's position and id to
 * the current listener.
 */
package com.share.uitool.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A list that runs left to right: one view per adapter item in a horizontal scroller, rebuilt when
 * the adapter's data changes. A tap on an item is reported with its position (the AdapterView
 * argument is null, as there is none).
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout row;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Both a change and an invalidation simply rebuild the row from the adapter's current data.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // The observer is removed from the old adapter first, so that adapter's later changes no
        // longer rebuild this row.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        fill();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private void fill() {
        // A null adapter counts as zero items, so the loop at the end removes every child.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            View old = i < row.getChildCount() ? row.getChildAt(i) : null;
            // The existing child at the same index is offered as the reused view. If the adapter
            // returns that same view, it stays where it is; otherwise the new view replaces it at
            // index i.
            final View view = adapter.getView(i, old, row);
            if (view != old) {
                if (old != null) row.removeViewAt(i);
                row.addView(view, i);
            }
            // The click handler is set again on every fill, so the position it reports matches the
            // current data.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so one set after fill still
                    // receives the taps.
                    if (onItemClickListener != null) onItemClickListener.onItemClick(null, view, position, adapter.getItemId(position));
                }
            });
        }
        while (row.getChildCount() > count) row.removeViewAt(count);
    }
}
