/*
 * Adds a corner label to a text view by handing all label state and drawing to a LabelDelegate
 * built from the same XML attributes as the view. Each label getter reads from the delegate, and
 * each setter passes this view along with the new value so the delegate can act on it. Drawing
 * runs the text view's own drawing first and the delegate's afterwards, using the measured size.
 */
package com.share.kouxiaoer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import label.LabelDelegate;

@SuppressLint("AppCompatCustomView")
public class LabelTextView extends com.lid.lib.LabelTextView {
    /**
     * Holds every label property this class reads or writes; it is created only after the
     * superclass constructor returns.
     */
    public LabelDelegate labelDelegate;

    public LabelTextView(Context context) {
        this(context, null);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Given the same attrs and defStyleAttr as the superclass, so label attributes set in XML
        // are read by the delegate.
        labelDelegate = new LabelDelegate(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Text and background are drawn first so the label painted by the delegate lands on top of
        // them; the measured width and height give the delegate the area to place it in.
        super.onDraw(canvas);
        labelDelegate.onDraw(canvas, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public int getLabelBackgroundColor() {
        return labelDelegate.getLabelBackgroundColor();
    }

    @Override
    public int getLabelDistance() {
        return labelDelegate.getLabelDistance();
    }

    @Override
    public int getLabelHeight() {
        return labelDelegate.getLabelHeight();
    }

    @Override
    public int getLabelOrientation() {
        return labelDelegate.getLabelOrientation();
    }

    @Override
    public String getLabelText() {
        return labelDelegate.getLabelText();
    }

    @Override
    public int getLabelTextColor() {
        return labelDelegate.getLabelTextColor();
    }

    @Override
    public int getLabelTextSize() {
        return labelDelegate.getLabelTextSize();
    }

    @Override
    public int getLabelTextStyle() {
        return labelDelegate.getLabelTextStyle();
    }

    @Override
    public void setLabelBackgroundColor(int labelBackgroundColor) {
        labelDelegate.setLabelBackgroundColor(this, labelBackgroundColor);
    }

    @Override
    public void setLabelDistance(int labelDistance) {
        labelDelegate.setLabelDistance(this, labelDistance);
    }

    @Override
    public void setLabelEnable(boolean enable) {
        labelDelegate.setLabelEnable(this, enable);
    }

    @Override
    public void setLabelHeight(int labelHeight) {
        labelDelegate.setLabelHeight(this, labelHeight);
    }

    @Override
    public void setLabelOrientation(int labelOrientation) {
        labelDelegate.setLabelOrientation(this, labelOrientation);
    }

    /**
     * Unlike the other setters this one carries no override marker, so it can only be called
     * through this subclass type.
     */
    public void setLabelStrokeColor(int color) {
        labelDelegate.setLabelStrokeColor(this, color);
    }

    @Override
    public void setLabelText(String labelText) {
        labelDelegate.setLabelText(this, labelText);
    }

    @Override
    public void setLabelTextColor(int labelTextColor) {
        labelDelegate.setLabelTextColor(this, labelTextColor);
    }

    @Override
    public void setLabelTextSize(int labelTextSize) {
        labelDelegate.setLabelTextSize(this, labelTextSize);
    }

    @Override
    public void setLabelTextStyle(int labelTextStyle) {
        labelDelegate.setLabelTextStyle(this, labelTextStyle);
    }
}
