/*
 * Stand-in for FlowLayout (com.zhy.view.flowlayout), which no served registry has. Only the
 * members the app calls.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Tags from a TagAdapter, laid out as a FlowLayout. A tap on a tag (while the layout is enabled)
 * toggles its selection and tells the select listener the selected positions; the click listener
 * hears every tap.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        selected.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        selected.addAll(adapter.getPreCheckedList());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final FrameLayout tag = new FrameLayout(getContext());
            View view = adapter.getView(this, i, adapter.getItem(i));
            tag.addView(view);
            tag.setSelected(selected.contains(i));
            view.setDuplicateParentStateEnabled(true);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isEnabled()) return;
                    // Each tap toggles its tag, with no cap on how many stay selected. The
                    // library's TagFlowLayout reads a max_select attribute that limits the
                    // selection; this stub ignores it.
                    if (!selected.remove(position)) selected.add(position);
                    tag.setSelected(selected.contains(position));
                    if (onTagClickListener != null) onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    if (onSelectListener != null) onSelectListener.onSelected(new HashSet<>(selected));
                }
            });
            addView(tag, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }
}
