package com.share.kouxiaoer.widdget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Horizontal bar of how many of the test's questions are answered. */
public class BabyTestProgress extends ProgressBar {

    public BabyTestProgress(Context context) {
        this(context, null);
    }

    public BabyTestProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
