/*
 * Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), which no served registry
 * has. Only the members the app names.
 */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

/** Shows a long text in a few lines; a tap expands it, another tap contracts it again. */
public class ExpandableTextView extends TextView {

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    private static final int CONTRACT_LINES = 4;
    private boolean expanded;
    private OnExpandOrContractClickListener expandOrContractClickListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLines(CONTRACT_LINES);
        // Here a tap anywhere on the view switches between 4 lines and unlimited lines; the
        // library does this through the expand or contract label it draws after the text.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : CONTRACT_LINES);
                if (expandOrContractClickListener != null) {
                    expandOrContractClickListener.onClick(expanded ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT);
                }
            }
        });
    }

    public void setContent(String content) {
        setText(content);
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        expandOrContractClickListener = listener;
    }
}
