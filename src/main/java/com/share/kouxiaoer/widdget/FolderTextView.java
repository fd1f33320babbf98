package com.share.kouxiaoer.widdget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** Long text folded to a few lines; a tap unfolds it and another folds it again. */
public class FolderTextView extends TextView {

    private static final int FOLD_LINES = 3;
    private boolean unfolded;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLD_LINES);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                unfolded = !unfolded;
                setMaxLines(unfolded ? Integer.MAX_VALUE : FOLD_LINES);
            }
        });
    }
}
