/*
 * A RelativeLayout that can fix its height as a ratio of its width and add fixed pixel offsets to
 * both sizes, always measuring itself with exact specs. Weights and offsets come from the layout's
 * styleable attributes, and the weight setters trigger a new layout.
 */
package com.share.kouxiaoer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.share.kouxiaoer.R;

public class WidthHeightRelativeLayout extends RelativeLayout {

    /**
     * Together with heightWeight forms the height-to-width ratio; either being zero turns the
     * ratio off.
     */
    private float widthWeight;

    private float widthOffset;

    private float heightWeight;

    private float heightOffset;

    public WidthHeightRelativeLayout(Context context) {
        this(context, null);
    }

    public WidthHeightRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WidthHeightRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WidthHeightRelativeLayout, 0, 0);
        try {
            // Attributes are read by index 0 to 3 of the styleable array, so that order must
            // match; missing ones default to 0.
            widthWeight = array.getFloat(0, 0);
            widthOffset = array.getDimensionPixelSize(1, 0);
            heightWeight = array.getFloat(2, 0);
            heightOffset = array.getDimensionPixelSize(3, 0);
        } catch (Exception e) {
        } finally {
            array.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Remeasures with the new size less the offsets, which onMeasure adds back.
        measure(MeasureSpec.makeMeasureSpec((int) (w - widthOffset), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((int) (h - heightOffset), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // E.g. width 300 with widthWeight 4 and heightWeight 3 gives height 225, then offsets of
        // 10 and 20 make 310 by 245; with both weights set the incoming height is ignored.
        if (widthWeight != 0 && heightWeight != 0) {
            height = (int) (width * heightWeight / widthWeight);
        }
        width = (int) (width + widthOffset);
        height = (int) (height + heightOffset);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public float getWidthWeight() {
        return widthWeight;
    }

    /**
     * invalidate and requestLayout make onMeasure run again with the new ratio.
     */
    public void setWidthWeight(float widthWeight) {
        this.widthWeight = widthWeight;
        invalidate();
        requestLayout();
    }

    public float getHeightWeight() {
        return heightWeight;
    }

    public void setHeightWeight(float heightWeight) {
        this.heightWeight = heightWeight;
        invalidate();
        requestLayout();
    }
}
