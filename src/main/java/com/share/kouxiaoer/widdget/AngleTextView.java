package com.share.kouxiaoer.widdget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/** Text drawn at an angle (-45°, turned about the view's centre), as on a corner ribbon. */
public class AngleTextView extends TextView {

    public AngleTextView(Context context) {
        super(context);
    }

    public AngleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AngleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(-45, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
