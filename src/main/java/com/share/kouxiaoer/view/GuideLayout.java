/*
 * Guide overlay that hands every touch event to all of its children rather than only to the one
 * under the touch.
 */
package com.share.kouxiaoer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 新手引导覆盖控件
 */
public class GuideLayout extends FrameLayout {

    public GuideLayout(Context context) {
        super(context);
    }

    public GuideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each child gets the same event; an exception from one child is printed and skipped, and
     * returning true claims the whole gesture for this layout.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            try {
                childAt.dispatchTouchEvent(ev);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return true;
    }
}
