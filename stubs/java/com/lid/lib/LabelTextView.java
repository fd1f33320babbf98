/*
 * Stand-in for LabelView's LabelTextView (com.lid.lib), which no served registry has. Only the
 * members the app calls or overrides: a TextView that holds the settings of a corner label.
 */
package com.lid.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Holds the label settings but never draws them: there is no onDraw override, so unlike LabelView,
 * which paints a rotated corner label over the view, only the text shows and each setter's
 * invalidate just redraws it.
 */
public class LabelTextView extends TextView {
    private int labelBackgroundColor = 0xFF03A9F4, labelDistance, labelHeight, labelOrientation, labelTextColor = 0xFFFFFFFF,
            labelTextSize, labelTextStyle;
    private String labelText;
    private boolean labelEnable = true;

    public LabelTextView(Context context) {
        super(context);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLabelBackgroundColor() {
        return labelBackgroundColor;
    }

    public void setLabelBackgroundColor(int labelBackgroundColor) {
        this.labelBackgroundColor = labelBackgroundColor;
        invalidate();
    }

    public int getLabelDistance() {
        return labelDistance;
    }

    public void setLabelDistance(int labelDistance) {
        this.labelDistance = labelDistance;
        invalidate();
    }

    public int getLabelHeight() {
        return labelHeight;
    }

    public void setLabelHeight(int labelHeight) {
        this.labelHeight = labelHeight;
        invalidate();
    }

    public int getLabelOrientation() {
        return labelOrientation;
    }

    public void setLabelOrientation(int labelOrientation) {
        this.labelOrientation = labelOrientation;
        invalidate();
    }

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
        invalidate();
    }

    public int getLabelTextColor() {
        return labelTextColor;
    }

    public void setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
        invalidate();
    }

    public int getLabelTextSize() {
        return labelTextSize;
    }

    public void setLabelTextSize(int labelTextSize) {
        this.labelTextSize = labelTextSize;
        invalidate();
    }

    public int getLabelTextStyle() {
        return labelTextStyle;
    }

    public void setLabelTextStyle(int labelTextStyle) {
        this.labelTextStyle = labelTextStyle;
        invalidate();
    }

    public void setLabelEnable(boolean enable) {
        labelEnable = enable;
        invalidate();
    }
}
