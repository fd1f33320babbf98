/*
 * A DWebView that sizes itself to its whole content height and takes over touch events only when
 * the gesture is mostly vertical, so it can sit inside a scrolling parent; both constructors also
 * turn off the fading edge.
 */
package com.share.kouxiaoer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import wendu.dsbridge.DWebView;

public class NoScrollDWebView extends DWebView {
    public GestureDetector gestureDetector;

    public NoScrollDWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new NoScrollDWebViewScrollListener());
        setFadingEdgeLength(0);
    }

    public NoScrollDWebView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new NoScrollDWebViewScrollListener());
        setFadingEdgeLength(0);
    }

    /**
     * Because of &&, the gesture detector is only fed events the superclass already chose to
     * intercept, and the result is true only when both agree.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 仅在纵向滑动时拦截事件
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限制，展开全部内容
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is 536870911, small enough to fit in the size bits of a
        // MeasureSpec; with AT_MOST the page takes its content height instead of the height the
        // parent offered.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    class NoScrollDWebViewScrollListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
